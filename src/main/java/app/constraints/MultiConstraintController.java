/*
 * One controller class covers five work constraints, chosen by kind: 0 charging, 1 battery not
 * low, 2 a connected network, 3 an unmetered network, and any other value storage not low.
 * matchesWorkSpec picks the specs that require that constraint. matchesState returns true when the
 * tracked value leaves the constraint unmet, which the base class reports as constraints not met.
 * Kinds 0, 1 and the default read a Boolean state, while kinds 2 and 3 read a NetworkState.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import app.constraints2.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.constraints.NetworkState;

import android.os.Build;

import androidx.work.NetworkType;

public final class MultiConstraintController extends ConstraintController {
    /**
     * Must match the tracker passed in, since matchesState casts the tracker's state to the type
     * this kind expects.
     */
    public final int kind;

    public MultiConstraintController(ConstraintTracker constraintTracker, int kind) {
        super(constraintTracker);
        this.kind = kind;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging();
            case 1:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                NetworkType i = workSpec.constraints.getRequiredNetworkType();
                // From API 30 a temporarily unmetered requirement also counts, so such specs join
                // this controller too.
                if (i == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && i == NetworkType.TEMPORARILY_UNMETERED)) {
                    return true;
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public final boolean matchesState(Object value) {
        switch (kind) {
            case 0:
                // A Boolean true means the condition holds, so negating it gives the unmet result.
                return ((Boolean) value).booleanValue() ^ true;
            case 1:
                return ((Boolean) value).booleanValue() ^ true;
            case 2:
                NetworkState networkState = (NetworkState) value;
                Intrinsics.checkNotNullParameter(networkState, "value");
                // From API 26 a connection must also be validated; for example, connected but not
                // validated gives true (unmet), while before API 26 the same state counts as met.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!networkState.isConnected() || !networkState.isValidated()) {
                        return true;
                    }
                } else if (!networkState.isConnected()) {
                    return true;
                }
                return false;
            case 3:
                NetworkState networkState2 = (NetworkState) value;
                Intrinsics.checkNotNullParameter(networkState2, "value");
                // Unmet when disconnected or metered; only a connected, unmetered network returns
                // false.
                if (!networkState2.isConnected() || networkState2.isMetered()) {
                    return true;
                }
                return false;
            default:
                return ((Boolean) value).booleanValue() ^ true;
        }
    }
}
