/*
 * Handles the two permission results that gate BlockedNumberActivity's list. Kind 0 receives an
 * ActivityResult from a launched activity, and any other kind receives a map of runtime permission
 * grants. Each path ends in one of three outcomes: the list is shown through showRecyclerView, a
 * short toast asks for the permissions, or a dialog offers the app settings. The activity is fixed
 * at construction, so each instance serves one activity.
 */
package app.dialer;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.AppSettingsClickListener;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity;

import java.util.Iterator;
import java.util.Map;

public final class BlockedNumberPermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final BlockedNumberActivity activity;

    public BlockedNumberPermissionCallback(BlockedNumberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BlockedNumberActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityResult it = (ActivityResult) obj;
                int defaultIndex = BlockedNumberActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Only Activity.RESULT_OK (-1) shows the list. A cancelled or any other result
                // code only shows the toast and leaves the list as it was.
                if (it.getResultCode() == -1) {
                    activity.showRecyclerView();
                    return;
                } else {
                    Toast.makeText(activity, "Please grant all permissions", 0).show();
                    return;
                }
            default:
                Map<String, Boolean> permissions = (Map) obj;
                int blockedIndex = BlockedNumberActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // An empty map means the request was cancelled, so the list stays hidden.
                if (permissions.isEmpty()) {
                    Toast.makeText(activity, "Please grant all permissions", 0).show();
                    return;
                }
                Iterator<Map.Entry<String, Boolean>> iterator = permissions.entrySet().iterator();
                // The loop returns at the first denied entry, so at most one dialog is shown. For
                // example {A=true, B=false} opens the dialog, while {A=true, B=true} falls through
                // to showRecyclerView.
                while (iterator.hasNext()) {
                    // A denied permission leads the user to the app settings
                    if (!iterator.next().getValue().booleanValue()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        String string = activity.getString(R.string.go_to_settings_restricted_storage);
                        alertDialogBuilder.setMessage(string);
                        // The positive button opens the app settings through
                        // AppSettingsClickListener kind 1. The negative button only closes the
                        // dialog, using DismissDialogClickListener kind 0.
                        alertDialogBuilder.setPositiveButton(activity.getString(R.string.go_to_settings), new AppSettingsClickListener(activity, 1));
                        alertDialogBuilder.setNegativeButton(activity.getString(R.string.dismiss), new DismissDialogClickListener(0));
                        alertDialogBuilder.show();
                        return;
                    }
                }
                activity.showRecyclerView();
                return;
        }
    }
}
