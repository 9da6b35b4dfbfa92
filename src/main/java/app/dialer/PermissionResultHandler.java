/*
 * Receives the result of a multiple-permission request for RecentCallDetailActivity, as a map from
 * permission to granted flag. When any permission is denied, both kinds show a dialog with the
 * read-contacts message, a go-to-settings button wired to RecentCallDialogClickListener and a
 * cancel button using DismissDialogClickListener; the kind given at construction only picks the
 * values passed to those listeners. Kind 0 loads the call history once every permission is
 * granted; any other kind does nothing further on success.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;

import java.util.Iterator;
import java.util.Map;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class PermissionResultHandler implements ActivityResultCallback {

    public final RecentCallDetailActivity activity;
    public final int kind;

    public PermissionResultHandler(RecentCallDetailActivity recentCallDetailActivity, int kind) {
        this.kind = kind;
        this.activity = recentCallDetailActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        RecentCallDetailActivity recentCallDetailActivity = this.activity;
        int handlerKind = kind;
        Map map = (Map) obj;
        switch (handlerKind) {
            case 0: {
                boolean selectionMode = RecentCallDetailActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(recentCallDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // The first denied entry ends the check and opens the dialog; with two
                        // permissions, one granted and one denied, the dialog shows once and the
                        // history is not loaded.
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(recentCallDetailActivity);
                            dialogBuilder.setMessage(recentCallDetailActivity.getString(R.string.read_contacts_permission));
                            // Kind 0 passes 0 to the settings listener and 6 to the dismiss
                            // listener; the other kind passes 1 and 5.
                            dialogBuilder.setPositiveButton(recentCallDetailActivity.getString(R.string.go_to_settings), new RecentCallDialogClickListener(recentCallDetailActivity, 0));
                            dialogBuilder.setNegativeButton(recentCallDetailActivity.getString(R.string.cancel), new DismissDialogClickListener(6));
                            dialogBuilder.show();
                            return;
                        }
                    }
                }
                // An empty map means the request was cancelled, so the history is not loaded.
                if (map.isEmpty()) {
                    return;
                }
                // Reached only when the map is non-empty and every value in it is true.
                recentCallDetailActivity.loadCallHistory();
                return;
            }
            default: {
                boolean selectionMode = RecentCallDetailActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(recentCallDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(recentCallDetailActivity);
                            dialogBuilder2.setMessage(recentCallDetailActivity.getString(R.string.read_contacts_permission));
                            dialogBuilder2.setPositiveButton(recentCallDetailActivity.getString(R.string.go_to_settings), new RecentCallDialogClickListener(recentCallDetailActivity, 1));
                            dialogBuilder2.setNegativeButton(recentCallDetailActivity.getString(R.string.cancel), new DismissDialogClickListener(5));
                            dialogBuilder2.show();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
