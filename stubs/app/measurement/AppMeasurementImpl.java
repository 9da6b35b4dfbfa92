// Placeholder for an internal part of Firebase Analytics (app measurement) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

public class AppMeasurementImpl {
    public AppDatabase logger;
    public Object clock;
    public ConfigFlags config;
    public String appId;

    public static void ensureInitialized(Object component) {
        throw new UnsupportedOperationException();
    }

    public boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    public AppMeasurementImpl remoteService() {
        throw new UnsupportedOperationException();
    }

    public void refresh() {
        throw new UnsupportedOperationException();
    }
}
