/*
 * Click handler for the after-call prompt built by ContactDialog: action 0 enables the after-call
 * feature, sets its icon to on and closes the dialog, while every other action only closes it.
 */
package app.dialer.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.zentarel.phonecontacts.call.dialer.R;

import app.contacts2.CallUtils;
import app.databinding.CallWorker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final ContactDialog owner;
    public final int action;

    public DialogButtonListener(ContactDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                ContactDialog contactDialog = owner;
                Intrinsics.checkNotNullParameter(contactDialog, "this$0");
                // Each flag gets its own edit and apply. The icon update below assumes binding is
                // the CallWorker stored by the after-call constructor.
                CallUtils.getPreferences().edit().putBoolean("isAfterCallActive", true).apply();
                CallUtils.getPreferences().edit().putBoolean("hasAskedForAfterCall", true).apply();
                ((ImageView) ((CallWorker) contactDialog.binding).data1).setImageResource(R.drawable.ic_after_call_on);
                contactDialog.dismiss();
            }
            default -> {
                Dialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
            }
        }
    }
}
