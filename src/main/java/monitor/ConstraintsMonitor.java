package monitor;

import app.constraints.ConstraintController;

import conditions.ConstraintsCallback;

/**
 * The tracker that the constraint controllers of app/constraints report to: it holds the callback
 * and the controllers, and a work spec has all its constraints met when no controller that tracks
 * it holds a state that leaves its constraint unmet. Calls into the callback are made under lock.
 */
public final class ConstraintsMonitor {
    public final Object lock = new Object();
    public final Object callback;
    public final ConstraintController[] controllers;

    public ConstraintsMonitor(ConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            controller.callback = this;
        }
    }

    public final boolean allConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object state = controller.state;
                // A null state counts as not met, as in ConstraintController.updateCallback.
                if (controller.matchingWorkSpecIds.contains(workSpecId) && (state == null || controller.matchesState(state))) {
                    return false;
                }
            }
            return true;
        }
    }
}
