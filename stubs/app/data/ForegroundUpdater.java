// Placeholder for an internal part of WorkManager (androidx.work) that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 2, the foreground update; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.data;

import app.support.WorkSpecRecord;

public class ForegroundUpdater {
    public WorkSpecStore workSpecStore;
    public Object processor;

    public interface WorkSpecStore {
        WorkSpecRecord getWorkSpec(String id);
    }
}
