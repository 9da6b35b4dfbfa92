package app.ads3;

import android.content.DialogInterface;

/**
 * Runs the stored action on every dismissal of the dialog this listener is attached to.
 */
public final class OnDismissCallback implements DialogInterface.OnDismissListener {

    public final M6.a_2 onDismissAction;

    public OnDismissCallback(M6.a_2 action) {
        this.onDismissAction = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        M6.a_2 action = this.onDismissAction;
        N6.i_2.f("$onDismiss", action);
        action.invoke();
    }
}
