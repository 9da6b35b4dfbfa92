/*
 * Marks work that needs a non-roaming network and reports its constraint as unmet whenever the
 * tracked network state is disconnected or roaming. The base class uses these two checks to filter
 * specs and to choose between the met and not-met callbacks.
 */
package app.constraints;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

import app.constraints2.ConstraintTracker;

import androidx.work.NetworkType;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.constraints.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {
    // Builds the prefixed log tag when the class loads; the value is not kept.
    static {
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean matchesState(Object value) {
        NetworkState networkState = (NetworkState) value;
        Intrinsics.checkNotNullParameter(networkState, "value");
        // Connected and not roaming is the only state that returns false, which lets the base
        // class report the specs as met.
        return !networkState.isConnected() || !networkState.isNotRoaming();
    }

    public NetworkNotRoamingController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }
}
