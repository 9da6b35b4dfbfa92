// Placeholder for an internal part of AndroidX Core (the typed-value cache of ResourcesCompat) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package res;

public final class ResourceCache {
    public static ThreadLocal threadLocal;
}
