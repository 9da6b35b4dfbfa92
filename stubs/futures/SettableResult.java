// Placeholder for an internal part of WorkManager (androidx.work) that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 2, the foreground update; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package futures;

public class SettableResult {
    public volatile Object value;

    public boolean set(Object result) {
        throw new UnsupportedOperationException();
    }

    public boolean setException(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
