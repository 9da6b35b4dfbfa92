// Placeholder for an internal part of AndroidX WebKit (its WebView feature checks) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.webkit;

public class FeatureFlags {
    public static FeatureFlags messagePayload;

    public boolean isSupported() {
        throw new UnsupportedOperationException();
    }
}
