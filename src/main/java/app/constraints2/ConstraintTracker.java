package app.constraints2;

import app.tasks.NameLookupRunnable;

import app.callbacks.CollectionUtils;

import app.checks.NullChecks;

import app.constraints.ConstraintController;

import app.executor.ExecutorBridge;
import app.executor.OrderedExecutor;
import app.executor.WorkTaskExecutor;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base for trackers that keep one state value and notify the registered listeners when it changes.
 * State and listener-set changes happen under lock.
 */
public abstract class ConstraintTracker {

    public Object state;
    public final ExecutorBridge taskExecutor;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;

    /**
     * Only the application context is kept. A null application context fails here.
     */
    public ConstraintTracker(Context context, WorkTaskExecutor workTaskExecutor) {
        this.taskExecutor = workTaskExecutor;
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkExpressionNotNull("context.applicationContext", applicationContext);
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void removeListener(ConstraintController constraintController) {
        NullChecks.checkParameterNotNull("listener", constraintController);
        synchronized (this.lock) {
            // Tracking stops only when this call really removed a listener and left the set empty.
            // Removing an absent listener never stops tracking.
            if (this.listeners.remove(constraintController) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object currentState = this.state;
            // A null current state always counts as a change, so the first setState always
            // notifies.
            if (currentState == null || !NullChecks.areEqual(currentState, newState)) {
                this.state = newState;
                List listenersSnapshot = CollectionUtils.toList(this.listeners);
                // This cast is safe only because the constructor accepts only a WorkTaskExecutor,
                // and that executor's serialExecutor must be an OrderedExecutor.
                OrderedExecutor executor = (OrderedExecutor) ((WorkTaskExecutor) this.taskExecutor).serialExecutor;
                // Listeners are handed to the serial executor rather than called directly inside
                // the lock.
                executor.execute(new NameLookupRunnable(6, listenersSnapshot, this));
                return;
            }
        }
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
