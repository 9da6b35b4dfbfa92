// Placeholder for an internal part of Firebase Analytics (app measurement), its logger that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

public class AppDatabase {
    public AppDatabase warning;
    public AppDatabase verbose;

    public void logValue(String message, Object value) {
        throw new UnsupportedOperationException();
    }

    public void log(String message) {
        throw new UnsupportedOperationException();
    }

    public boolean isLoggable(int level) {
        throw new UnsupportedOperationException();
    }
}
