package app.constraints;

import logging.Logger;

import runtime.Intrinsics;

import app.constraints2.ConstraintTracker;

import support.WorkSpec;

import conditions.NetworkState;

/**
 * Handles specs with network type 4. Their constraint is unmet unless both a and d hold in the
 * network state.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    // Builds the prefixed log tag when the class loads; the value is not kept.
    static {
        Intrinsics.e("tagWithPrefix(\"NetworkNotRoamingCtrlr\")", Logger.tagWithPrefix("NetworkNotRoamingCtrlr"));
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        Intrinsics.f("workSpec", workSpec);
        return workSpec.j.a == 4;
    }

    @Override
    public final boolean matchesState(Object value) {
        NetworkState networkState = (NetworkState) value;
        Intrinsics.f("value", networkState);
        // The constraint is unmet when a is false or d is false.
        return !networkState.a || !networkState.d;
    }

    public NetworkNotRoamingController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }
}
