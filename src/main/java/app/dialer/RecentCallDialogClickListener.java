/*
 * Dialog button listener for RecentCallDetailActivity that opens the app's system settings page
 * through CallUtils. Kind 0 and any other kind do exactly the same, so the value of kind does not
 * change behavior. The clicked button index is ignored, and this listener does not dismiss the
 * dialog itself.
 */
package app.dialer;

import android.content.DialogInterface;

import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;

public final class RecentCallDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RecentCallDetailActivity activity;

    public RecentCallDialogClickListener(RecentCallDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RecentCallDetailActivity recentCallDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean selectionMode = RecentCallDetailActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(recentCallDetailActivity, "this$0");
                CallUtils.openAppSettings(recentCallDetailActivity);
                return;
            default:
                boolean currentSelectionMode = RecentCallDetailActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(recentCallDetailActivity, "this$0");
                CallUtils.openAppSettings(recentCallDetailActivity);
                return;
        }
    }
}
