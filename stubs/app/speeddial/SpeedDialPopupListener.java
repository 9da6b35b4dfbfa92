// Placeholder for an internal part of a copied XML library (its namespace lookup) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.matchesNameWithPrefix, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.speeddial;

public class SpeedDialPopupListener {
    public Helper permissionHelper;

    public static class Helper {
        public Namespaces namespaces() {
            return null;
        }
    }

    public static class Namespaces {
        public String defaultNamespace;

        public String getPrefix(String namespace) {
            return null;
        }
    }
}
