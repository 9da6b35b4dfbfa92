/*
 * Dismisses the dialog whose button was clicked. Kind only picks a branch, and every branch ends
 * in dismiss, so every kind closes the dialog and does nothing else.
 * BlockedNumberPermissionCallback uses kind 0 for its dismiss button.
 */
package app.dialer;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.MergeContactNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Any int is accepted. Values outside 0 to 12 fall to the default branch, which behaves like
     * kinds 11 and 12.
     */
    public final int kind;

    public DismissDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int blockedIndex = BlockedNumberActivity.DEFAULT_INDEX;
                // Kinds 0, 2, 3, 4, 5, 6, 8 and 9 first check that the dialog argument is not null
                // and fail before dismissing if it is. Kinds 1, 7, 10, 11, 12 and the default skip
                // that check, so a null dialog fails at the dismiss call instead.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 1:
                int detailsIndex = ContactDetailsActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 3:
                int mergeRequestCode = MergeContactNumberActivity.initialRequestCode;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 4:
                boolean noNumberSelection = NoNumberActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 5:
                boolean recentSelection = RecentCallDetailActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 6:
                boolean recentSelectionMode = RecentCallDetailActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 7:
                int settingsIndex = SettingsActivity.defaultIndex;
                dialogInterface.dismiss();
                return;
            case 8:
                int speedDialIndex = SpeedContactSelectionActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 9:
                boolean unnamedSelection = UnnamedContactActivity.selectionMode;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 10:
                int historyCode = UpdatedHistoryActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
