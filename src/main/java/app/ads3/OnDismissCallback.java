/*
 * Runs a Kotlin no-argument function whenever the dialog it is attached to is dismissed; the
 * dialog argument itself is ignored.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class OnDismissCallback implements DialogInterface.OnDismissListener {

    public final kotlin.jvm.functions.Function0 onDismissAction;

    public OnDismissCallback(kotlin.jvm.functions.Function0 action) {
        this.onDismissAction = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        kotlin.jvm.functions.Function0 action = this.onDismissAction;
        Intrinsics.checkNotNullParameter(action, "$onDismiss");
        // The function's return value is discarded.
        action.invoke();
    }
}
