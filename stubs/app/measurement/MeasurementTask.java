// Placeholder for an internal part of Firebase Analytics (app measurement), an event task that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

import android.os.Bundle;

public class MeasurementTask implements Runnable {
    public MeasurementTask(Object callback, String appId, String eventName, Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
