// Placeholder for an internal part of Google Play services (its platform version checks) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package platform;

public final class VersionUtils {
    public static boolean isAtLeastO() {
        throw new UnsupportedOperationException();
    }
}
