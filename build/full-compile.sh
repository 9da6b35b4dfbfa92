#!/bin/bash
# Compiles every file of src/main/java, the excluded ones too, and prints the errors per file; CI does not run it.
# kotlinc runs first and javac only once kotlinc has no error; till then javac is run here on the Java files alone,
# so its errors that name a Kotlin class are noise. BUILD_DIR picks the output folder (default target);
# FULL_EXCLUDES names a list of files to leave out even here (default none).
cd "$(dirname "$0")/.." || exit 1
out=${BUILD_DIR:-$PWD/target}
mkdir -p "$out"
export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx2500m"
log=$out/full-compile.log
if mvn -B compile -Dbuild.excludes="${FULL_EXCLUDES:-/dev/null}" -Dbuild.dir="$out" > "$log" 2>&1; then
  echo "everything compiles"; exit 0
fi
if ! grep -q 'java-compile' "$log"; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" -Dbuild.dir="$out" > /dev/null
  rm -rf "$out/java-check" && mkdir -p "$out/java-check"
  find "$out/staged/java" stubs "$out/generated-sources/r" -name '*.java' 2> /dev/null > "$out/java-files.txt"
  javac -J-Xmx1500m -d "$out/java-check" -cp "$out/classes:$(cat "$out/cp.txt")" -proc:none --release 17 -Xmaxerrs 100000 \
    -encoding UTF-8 -nowarn @"$out/java-files.txt" 2>&1 \
    | awk '/^\/.*\.java:[0-9]+: error:/ { if (e) print e; e = "[ERROR] " $0; next }
           e && /^ *(symbol|location):/ { sub(/^ */, " "); e = e $0; next } END { if (e) print e }' >> "$log"
fi
grep -E '^\[ERROR\] /' "$log" \
  | sed -E 's#^\[ERROR\] .*/staged/java/##; s#^\[ERROR\] /[^ ]*/(stubs/)#\1#; s#^([^:]+\.(kt|java))(:\[| *: *\(|:)#\1\t\3#' \
  | sort -s -t$'\t' -k1,1 \
  | awk -F'\t' '$1 != f { if (f) print ""; f = $1; print f ":" } { print "    " $2 } END { if (!f) print "no compiler errors: see the log" }'
echo
echo "$(grep -cE '^\[ERROR\] /' "$log") errors in all; log: $log"
