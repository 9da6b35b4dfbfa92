package app.constraints;

import runtime.Intrinsics;

import app.constraints2.ConstraintTracker;

import support.WorkSpec;

import conditions.NetworkState;

import android.os.Build;

/**
 * kind picks the constraint. matchesWorkSpec says whether a spec uses that constraint.
 * matchesState returns true when the tracked value means the constraint is not met.
 */
public final class MultiConstraintController extends ConstraintController {
    public final int kind;

    public MultiConstraintController(ConstraintTracker constraintTracker, int kind) {
        super(constraintTracker);
        this.kind = kind;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                Intrinsics.f("workSpec", workSpec);
                return workSpec.j.b;
            case 1:
                Intrinsics.f("workSpec", workSpec);
                return workSpec.j.d;
            case 2:
                Intrinsics.f("workSpec", workSpec);
                return workSpec.j.a == 2;
            case 3:
                Intrinsics.f("workSpec", workSpec);
                int i = workSpec.j.a;
                // Network type 3 always counts, and type 6 counts only on API 30 and above.
                if (i == 3 || (Build.VERSION.SDK_INT >= 30 && i == 6)) {
                    return true;
                }
                return false;
            default:
                Intrinsics.f("workSpec", workSpec);
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean matchesState(Object value) {
        switch (kind) {
            case 0:
                // A false tracker value means unmet; a true value means met.
                return ((Boolean) value).booleanValue() ^ true;
            case 1:
                return ((Boolean) value).booleanValue() ^ true;
            case 2:
                NetworkState networkState = (NetworkState) value;
                Intrinsics.f("value", networkState);
                // On API 26 and above both a and b must hold for the constraint to be met; below
                // that only a is checked.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!networkState.a || !networkState.b) {
                        return true;
                    }
                } else if (!networkState.a) {
                    return true;
                }
                return false;
            case 3:
                NetworkState networkState2 = (NetworkState) value;
                Intrinsics.f("value", networkState2);
                // The constraint is unmet when a is false or c is true.
                if (!networkState2.a || networkState2.c) {
                    return true;
                }
                return false;
            default:
                return ((Boolean) value).booleanValue() ^ true;
        }
    }
}
