// Placeholder for an internal part of Firebase Analytics (app measurement), its scheduler that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

public class MeasurementService {
    public AppMeasurementImpl measurement;

    public MeasurementService scheduler() {
        throw new UnsupportedOperationException();
    }

    public void enqueue(Runnable task) {
        throw new UnsupportedOperationException();
    }
}
