// Placeholder for an internal part of Firebase Analytics (app measurement), its session manager that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

import android.os.Bundle;

public class ServiceController {
    public Object host;

    public void checkOnWorkerThread() {
        throw new UnsupportedOperationException();
    }

    public void checkInitialized() {
        throw new UnsupportedOperationException();
    }

    public SessionState sessionState() {
        throw new UnsupportedOperationException();
    }

    public AppDatabase logger() {
        throw new UnsupportedOperationException();
    }

    public ServiceController events() {
        throw new UnsupportedOperationException();
    }

    public void setUserProperty(long timeMillis, Object value, String origin, String name) {
        throw new UnsupportedOperationException();
    }

    public void logEvent(long timeMillis, Bundle params, String origin, String name) {
        throw new UnsupportedOperationException();
    }
}
