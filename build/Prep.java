/*
 * Prepares Android classes and resources for a plain JVM build. main reads two path lists of AARs
 * and unpacks each one, sending classes to target/classes or target/test-classes and resources to
 * target/android/aar. It then links each main library's compiled res, plus src/main/res, against
 * the framework APK and a generated extra "android" APK into resources.apk and R.txt.
 * writeRClasses turns that R.txt into R.java sources, and a properties file in test-classes names
 * the manifest, APK and package. The static target and work paths must be set first, and the link
 * must write R.txt before writeRClasses reads it.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before the compilers (see pom.xml): unpacks the AARs that Maven resolved,
 * puts their classes where kotlinc, javac and surefire see them, links the libraries' resources and
 * src/main/res with aapt2 into one resource APK, and writes the R classes of the app and of each library.
 *
 * Usage: java build/Prep.java TARGET_DIR ANDROID_ALL_JAR
 */
public class Prep {
    /**
     * Used as the package of the app's full R class and as android_custom_package in the written
     * properties.
     */
    static final String APP_PACKAGE = "com.zentarel.phonecontacts.call.dialer";
    /** Packages whose R the app's code uses besides its own: they get every symbol of the app. */
    static final List<String> FULL_R_PACKAGES = List.of(APP_PACKAGE, "com.prisazo.aftercall");
    /**
     * Passed to aapt2 link as an include, and dumped by extraFrameworkAttrs to learn which
     * resources it already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Set once at the start of main; work is target/android and holds the unpacked AARs, flat
     * zips, linked APK and R.txt.
     */
    static Path target, work;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        Path androidAll = Paths.get(args[1]);
        work = target.resolve("android");
        Files.createDirectories(work);
        // Each list file holds paths joined by the platform path separator; an empty or blank file
        // gives no AARs.
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> allAars = readList(target.resolve("aars-all.txt"));
        // The test-only AARs are every AAR minus the main ones, so an AAR in both lists is
        // unpacked only into target/classes.
        List<Path> testAars = new ArrayList<>(allAars);
        testAars.removeAll(mainAars);

        List<Lib> libs = new ArrayList<>();
        // Only main AARs become Lib entries, so only their resources are linked and get R classes;
        // test AARs still have their res compiled by unpack, but the result is dropped.
        for (Path aar : mainAars) libs.add(unpack(aar, target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));

        // Must run before the link command is built, because its APK is one of the -I includes.
        Path extraAndroid = extraFrameworkAttrs(androidAll);
        // --auto-add-overlay lets -R inputs add new resources, not only override existing ones;
        // --output-text-symbols writes the R.txt that writeRClasses reads.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", work.resolve("resources.apk").toString(),
                "-I", FRAMEWORK, "-I", extraAndroid.toString(), "--manifest", "src/main/AndroidManifest.xml",
                "--auto-add-overlay", "--no-version-vectors", "--output-text-symbols", work.resolve("R.txt").toString()));
        // These relative paths resolve against the working directory, so the step must run from
        // the project root.
        if (Files.exists(Paths.get("build/stable-ids.txt"))) link.addAll(List.of("--stable-ids", "build/stable-ids.txt"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) link.addAll(List.of("-A", "src/main/assets"));
        // Libraries are added in mainAars order and the app's res last; with aapt2's overlay rule
        // the last conflicting -R wins, so the app's resources override the libraries'. A library
        // without a res folder has flat null and is left out.
        for (Lib lib : libs) if (lib.flat != null) link.addAll(List.of("-R", lib.flat.toString()));
        link.addAll(List.of("-R", compile("app", Paths.get("src/main/res")).toString()));
        run(link);

        writeRClasses(libs);
        // The manifest is copied into work so that the properties below name a path under target.
        Files.copy(Paths.get("src/main/AndroidManifest.xml"), work.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + work.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + work.resolve("resources.apk") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> readList(Path file) throws IOException {
        // trim drops the trailing newline; on Unix "a.aar:b.aar" gives two paths.
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * name is the AAR file name without .aar, dir its unpack folder, pkg its manifest package or
     * null, flat its compiled res zip or null.
     */
    static class Lib {
        String name, pkg;
        Path dir, flat;
    }

    /** Unpacks one AAR: classes into classesDir (once per AAR version), resources and R.txt into work/aar. */
    static Lib unpack(Path aar, Path classesDir) throws IOException, InterruptedException {
        Lib lib = new Lib();
        // For example, "core-1.9.0.aar" gives "core-1.9.0", which also names the unpack folder and
        // the flat zip.
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        lib.dir = work.resolve("aar").resolve(lib.name);
        // The stamp is written only after extraction and fixResources finish, so an interrupted
        // unpack leaves no stamp and is redone in full.
        Path stamp = lib.dir.resolve(".unpacked");
        // The check also fires when classesDir is gone, so the classes are extracted again even if
        // the stamp survived.
        if (!Files.exists(stamp) || !Files.exists(classesDir)) {
            // Deleting first clears partial output from an earlier interrupted run.
            deleteTree(lib.dir);
            Files.createDirectories(lib.dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // && binds tighter than ||, so this matches classes.jar or any .jar under
                    // libs/.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        // The nested jar is read as a stream straight from the AAR, without being
                        // written to disk.
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            extractJar(in, classesDir);
                        }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        // Entries that match neither branch, such as assets or proguard files, are
                        // ignored.
                        Path out = lib.dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // Runs before the stamp, so a stamped folder always holds the patched files that
            // compile reads.
            fixResources(lib.dir.resolve("res"));
            Files.writeString(stamp, "");
        }
        // Takes the first package="..." attribute found in the manifest text.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.dir.resolve("AndroidManifest.xml")));
        // A null package makes writeRClasses skip this library.
        lib.pkg = m.find() ? m.group(1) : null;
        // Called on every run; compile itself reuses the zip when it is newer than the res files.
        if (Files.isDirectory(lib.dir.resolve("res"))) lib.flat = compile(lib.name, lib.dir.resolve("res"));
        return lib;
    }

    /**
     * Copies every file entry of the jar into dir, overwriting, so a later jar replaces same-named
     * classes from an earlier one; MANIFEST.MF and module-info.class are skipped so none lands in
     * the shared classes folder.
     */
    static void extractJar(ZipInputStream in, Path dir) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads the ZipInputStream only up to the end of the current entry.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Textual fixes that the 2019 aapt2 of Debian needs to read resources written for newer tools. */
    static void fixResources(Path res) throws IOException {
        // An AAR without res has nothing to patch.
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // All macros are gathered from every file before any file is rewritten, because a macro
        // may be used in a file other than the one that defines it; a later definition of the same
        // name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        // Only matches macro bodies that contain no '<'.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), t = s;
            // Macro definitions are removed, and each "@macro/name" reference is replaced by its
            // trimmed value as plain text.
            t = macro.matcher(t).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue());
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">50%</dimen> becomes <dimen name="w">0.5</dimen>.
            t = replace(t, "(<dimen [^>]*>)\\s*([0-9.]+)%\\s*(</dimen>)", m -> m.group(1) + fraction(m.group(2)) + m.group(3));
            // Drops the format attribute from attr entries that reference android: attributes.
            t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // Every "@id/ reference becomes "@+id/, so an id that is referenced but never declared
            // is created.
            t = t.replace("\"@id/", "\"@+id/");
            // Files with no change are left untouched.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    static String fraction(String percent) {
        // For example, "50" gives "0.5" and "12.5" gives "0.125".
        return String.valueOf(Float.parseFloat(percent) / 100f);
    }

    /**
     * Works like replaceAll but computes each replacement from its match; quoteReplacement makes $
     * and \ in the result literal.
     */
    static String replace(String s, String regex, java.util.function.Function<Matcher, String> f) {
        Matcher m = Pattern.compile(regex).matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(b);
        return b.toString();
    }

    /** aapt2 compile of one res folder into a zip of flat files, skipped when the zip is newer than every file. */
    static Path compile(String name, Path res) throws IOException, InterruptedException {
        // Zips are named by the given name, so "app", "extra-android" and the library names share
        // the work/flat folder.
        Path out = work.resolve("flat").resolve(name + ".zip");
        Files.createDirectories(out.getParent());
        // Reused only when every path under res is strictly older than the zip: with newest 1000
        // ms and zip 2000 ms it is reused, and with both at 2000 ms it is recompiled.
        if (Files.exists(out) && newest(res) < Files.getLastModifiedTime(out).toMillis()) return out;
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", out.toString()));
        return out;
    }

    /**
     * Returns the latest lastModified over dir and all its descendants, or 0 for an empty stream.
     */
    static long newest(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    /** Placeholder values of the framework's later public resources, by R class: aapt2 only needs them to exist. */
    static final Map<String, String> PLACEHOLDERS = Map.of(
            "attr", "<attr name=\"%s\" format=\"reference|color|boolean|integer|float|dimension|string|fraction\"/>",
            "color", "<color name=\"%s\">#ff000000</color>", "dimen", "<dimen name=\"%s\">0dp</dimen>",
            "string", "<string name=\"%s\">-</string>", "style", "<style name=\"%s\"/>",
            "integer", "<integer name=\"%s\">0</integer>", "bool", "<bool name=\"%s\">false</bool>",
            "id", "<item type=\"id\" name=\"%s\"/>", "drawable", "<drawable name=\"%s\">#00000000</drawable>");

    /**
     * framework-res.apk of Debian is API 29; the libraries use public resources of later APIs. Builds a
     * small package "android" holding those resources with the ids that android-all's android.R gives.
     */
    static Path extraFrameworkAttrs(Path androidAll) throws Exception {
        Path apk = work.resolve("extra-android.apk");
        // Once built, the APK is reused as is; it must be deleted to pick up a different
        // android-all.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Collects "type/name" strings, such as "attr/colorAccent", for every resource whose id
        // begins with the framework package 0x01 in the dump of the framework APK.
        Matcher m = Pattern.compile("resource 0x01[0-9a-f]+ (\\w+/\\S+)").matcher(output(List.of("aapt2", "dump", "resources", FRAMEWORK)));
        while (m.find()) known.add(m.group(1));
        StringBuilder values = new StringBuilder("<resources>\n");
        // A null parent loader makes android.R load only from the android-all jar, not from this
        // program's classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (Map.Entry<String, String> type : PLACEHOLDERS.entrySet()) {
                for (Field f : loader.loadClass("android.R$" + type.getKey()).getFields()) {
                    // Style fields use '_' where the resource name has '.', so Theme_Material
                    // becomes Theme.Material.
                    String name = type.getKey().equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // Skips non-static fields, resources the framework APK already has, and ids
                    // whose type byte (bits 16 to 23) is above 0x30; getInt(null) reads the static
                    // id.
                    if (!Modifier.isStatic(f.getModifiers()) || known.contains(type.getKey() + "/" + name) || (f.getInt(null) >>> 16 & 0xff) > 0x30) continue;
                    // Each resource gets a placeholder definition plus a public entry that pins
                    // its id to android-all's value, so links resolve to the same ids the test
                    // runtime's android.R holds.
                    values.append("  ").append(String.format(type.getValue(), name)).append(String.format(
                            "\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type.getKey(), name, f.getInt(null)));
                }
            }
        }
        Path dir = work.resolve("extra-android");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path flat = compile("extra-android", dir.resolve("res"));
        // -x and --allow-reserved-package-id let this package named "android" take the framework
        // package id.
        run(List.of("aapt2", "link", "-x", "--allow-reserved-package-id", "-o", apk.toString(),
                "--manifest", dir.resolve("AndroidManifest.xml").toString(), flat.toString()));
        return apk;
    }

    /** R of the app's packages with every symbol, and of each library package with the symbols of its R.txt. */
    static void writeRClasses(List<Lib> libs) throws IOException {
        // A TreeMap keeps the nested R classes sorted by resource type.
        Map<String, List<String>> byType = new TreeMap<>();
        Map<String, String> lineOf = new HashMap<>();
        // Each line is split into at most 4 parts, for example "int attr foo 0x7f010000": Java
        // type, resource type, name and value, where the value may hold spaces (int[] arrays);
        // shorter lines are skipped.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(line);
            // Keyed by "type name", so a library's R can take the ids of the final link instead of
            // those in its own R.txt.
            lineOf.put(p[1] + " " + p[2], line);
        }
        Path rDir = target.resolve("generated-sources/r");
        // The folder is wiped so R classes of libraries that have since been dropped do not
        // linger.
        deleteTree(rDir);
        for (String pkg : FULL_R_PACKAGES) writeR(rDir, pkg, byType);
        Set<String> done = new HashSet<>(FULL_R_PACKAGES);
        for (Lib lib : libs) {
            Path rTxt = lib.dir.resolve("R.txt");
            // done.add returns false for a package already written: the app packages keep their
            // full R, and the first library with a given package wins.
            if (lib.pkg == null || !Files.exists(rTxt) || !done.add(lib.pkg)) continue;
            Map<String, List<String>> own = new TreeMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String full = lineOf.get(p[1] + " " + p[2]);
                // Symbols of the library that the link did not output are dropped.
                if (full != null) own.computeIfAbsent(p[1], k -> new ArrayList<>()).add(full);
            }
            writeR(rDir, lib.pkg, own);
        }
    }

    /**
     * Writes one nested class per resource type and one field per R.txt line; for example, "int id
     * foo 0x7f0a0001" becomes public static final int foo = 0x7f0a0001;.
     */
    static void writeR(Path rDir, String pkg, Map<String, List<String>> byType) throws IOException {
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            b.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String line : t.getValue()) {
                String[] p = line.split(" ", 4);
                // For int[] values the outer braces are stripped and put back: "{ 0x1, 0x2 }"
                // becomes " 0x1, 0x2 ", then "0x1, 0x2", then "{0x1, 0x2}".
                String value = p[0].equals("int[]") ? "{" + p[3].replaceAll("^\\{|\\}$", "").trim() + "}" : p[3];
                b.append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            b.append("  }\n");
        }
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.append("}\n"));
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Inherited IO sends aapt2's output to the build log; a nonzero exit throws with the first
        // six arguments of the command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))) + " ...");
    }

    static String output(List<String> cmd) throws IOException, InterruptedException {
        // stderr is discarded and the exit code is ignored; stdout is read to the end before
        // waitFor, so a full pipe cannot stall the child process.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return s;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parents, so a/b/c goes before a/b and
            // a/b before a.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
