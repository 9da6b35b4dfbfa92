/*
 * Tracks which work specs depend on one constraint tracker's state and tells a monitor whether
 * their constraints are met. updateWorkSpecs filters the given specs with the subclass's
 * matchesWorkSpec. It then joins or leaves the tracker's listeners, depending on whether anything
 * matched, and pushes the current state through updateCallback. Subclasses decide through
 * matchesState when a tracked value leaves the constraint unmet, and a null state is handled the
 * same way. Both match lists are rebuilt on every update call, so they only reflect the specs from
 * the latest call.
 */
package app.constraints;

import monitor.ConstraintsMonitor;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

import app.constraints2.ConstraintTracker;
import app.constraints2.ConstraintTrackerTag;

import androidx.work.impl.model.WorkSpec;

import conditions.ConstraintsCallback;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController {
    /**
     * May stay null; updateCallback then reports nothing.
     */
    public ConstraintsMonitor callback;
    /**
     * Copied from the tracker when this controller joins its listeners; null before that.
     */
    public Object state;
    public final ConstraintTracker tracker;
    /**
     * Rebuilt by each updateWorkSpecs call; matchingWorkSpecIds holds the ids in the same order.
     */
    public final ArrayList matchingWorkSpecs;
    public final ArrayList matchingWorkSpecIds;

    /**
     * Returns true when the tracked value means the constraint is not met; updateCallback relies
     * on this meaning.
     */
    public abstract boolean matchesState(Object obj);

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
        this.matchingWorkSpecs = new ArrayList();
        this.matchingWorkSpecIds = new ArrayList();
    }

    public final void updateWorkSpecs(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "workSpecs");
        // Both lists are cleared first, so specs from an earlier call never linger.
        this.matchingWorkSpecs.clear();
        this.matchingWorkSpecIds.clear();
        ArrayList arrayList = this.matchingWorkSpecs;
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Each spec goes through the subclass test; for example, with three specs where only
            // the second requires this constraint, matchingWorkSpecs ends up holding just that
            // one.
            if (matchesWorkSpec((WorkSpec) next)) {
                arrayList.add(next);
            }
        }
        arrayList = this.matchingWorkSpecs;
        it2 = arrayList.iterator();
        while (it2.hasNext()) {
            this.matchingWorkSpecIds.add(((WorkSpec) it2.next()).id);
        }
        // With no matching specs the controller takes itself off the tracker's listeners.
        if (this.matchingWorkSpecs.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker constraintTracker = this.tracker;
            // The tracker lock covers the add, the first-listener check and the state copy
            // together.
            synchronized (constraintTracker.lock) {
                // If the add reports no change, the state is not re-copied here, and the final
                // updateCallback uses the value this controller already held.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.state = constraintTracker.readState();
                        Logger logger = Logger.get();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(constraintTracker.getClass().getSimpleName());
                        stringBuilder.append(": initial state = ");
                        stringBuilder.append(constraintTracker.state);
                        logger.debug(ConstraintTrackerTag.TAG, stringBuilder.toString());
                        constraintTracker.startTracking();
                    }
                    this.state = constraintTracker.state;
                    updateCallback(this.callback, this.state);
                }
            }
        }
        // Runs whether or not the controller was just registered, and also after it left the
        // tracker; with an empty match list it does nothing.
        updateCallback(this.callback, this.state);
    }

    public final void updateCallback(ConstraintsMonitor monitor, Object obj) {
        ArrayList arrayList = this.matchingWorkSpecs;
        if (!(arrayList.isEmpty() || monitor == null)) {
            // A null state is handled like a value that fails the constraint, so every matching
            // spec is reported as not met.
            if (obj == null || matchesState(obj)) {
                ArrayList arrayList2 = this.matchingWorkSpecs;
                Intrinsics.checkNotNullParameter(arrayList2, "workSpecs");
                // The monitor's callback is read under the monitor's lock, and a null callback
                // means the result is dropped.
                synchronized (monitor.lock) {
                    ConstraintsCallback constraintsCallback = (ConstraintsCallback) monitor.callback;
                    if (constraintsCallback != null) {
                        constraintsCallback.onConstraintsNotMet(arrayList2);
                    }
                }
            } else {
                ArrayList arrayList2 = this.matchingWorkSpecs;
                Intrinsics.checkNotNullParameter(arrayList2, "workSpecs");
                synchronized (monitor.lock) {
                    ArrayList arrayList3 = new ArrayList();
                    // Only specs for which the monitor reports all constraints met are passed on;
                    // for example, with specs A and B where only A passes allConstraintsMet,
                    // onConstraintsMet gets a list holding just A.
                    for (Object next : arrayList2) {
                        if (monitor.allConstraintsMet(((WorkSpec) next).id)) {
                            arrayList3.add(next);
                        }
                    }
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        WorkSpec workSpec = (WorkSpec) it.next();
                        // Each spec reported as met is logged before the callback runs.
                        Logger.get().debug(Logger.tagWithPrefix("WorkConstraintsTracker"), "Constraints met for " + workSpec);
                    }
                    ConstraintsCallback constraintsCallback2 = (ConstraintsCallback) monitor.callback;
                    if (constraintsCallback2 != null) {
                        constraintsCallback2.onConstraintsMet(arrayList3);
                    }
                }
            }
        }
    }
}
