/*
 * Base for trackers that hold one current value and tell registered ConstraintController listeners
 * when it changes. One lock guards both the listener set and the state. setState stores a changed
 * value and hands a copy of the listeners, with this tracker, to a runnable on WorkManager's
 * serial task executor, so that work runs off the caller's thread. Subclasses supply readState,
 * startTracking and stopTracking, and removeListener calls stopTracking once the last listener
 * leaves.
 */
package app.constraints2;

import A.NameLookupRunnable;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.constraints.ConstraintController;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker {

    /**
     * Null until the first setState, and compared with equals so a repeated value is not sent
     * again.
     */
    public Object state;
    public final TaskExecutor taskExecutor;
    public final Context appContext;
    public final Object lock;
    /**
     * Insertion-ordered, so snapshots keep registration order, and adding the same listener twice
     * has no effect.
     */
    public final LinkedHashSet listeners;

    public ConstraintTracker(Context context, WorkManagerTaskExecutor workTaskExecutor) {
        this.taskExecutor = workTaskExecutor;
        // Only the application context is kept, so the tracker does not hold on to whatever
        // shorter-lived context was passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void removeListener(ConstraintController constraintController) {
        Intrinsics.checkNotNullParameter(constraintController, "listener");
        synchronized (this.lock) {
            // An unknown listener makes remove return false, so stopTracking runs only when a real
            // removal empties the set.
            if (this.listeners.remove(constraintController) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object currentState = this.state;
            // A null current state always dispatches. For example, with state true, setState(true)
            // does nothing and setState(false) dispatches.
            if (currentState == null || !Intrinsics.areEqual(currentState, newState)) {
                this.state = newState;
                // The copy is taken under the lock, so listeners added or removed later do not
                // change the pending dispatch.
                List listenersSnapshot = CollectionsKt.toList(this.listeners);
                SerialExecutorImpl executor = ((WorkManagerTaskExecutor) this.taskExecutor).getSerialTaskExecutor();
                executor.execute(new NameLookupRunnable(6, listenersSnapshot, this));
                return;
            }
        }
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
