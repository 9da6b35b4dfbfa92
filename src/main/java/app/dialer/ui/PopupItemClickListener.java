/*
 * Click listener for favorites popup items, with the kind number choosing the item. Kind 0 opens
 * speed contact selection when contact permissions are held and otherwise shows a toast; any other
 * kind opens settings. The popup is dismissed after either item handles its click.
 */
package app.dialer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.contacts2.CallUtils;
import app.support.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;

import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;

public final class PopupItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoriteFragment host;
    public final PopupWindow popupWindow;

    public PopupItemClickListener(FavoriteFragment host, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.host = host;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PopupWindow popupWindow = this.popupWindow;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The permissionHelper field must be set even though the permission test itself
                // goes through MultiTypeHolder; when it is null the click throws and the popup
                // stays open.
                if (fragment.permissionHelper != null) {
                    // Without the contact permissions the user gets a toast and no screen opens.
                    if (MultiTypeHolder.hasPermissions(fragment.requireContext(), CallUtils.contactPermissions)) {
                        fragment.startActivity(new Intent(fragment.requireContext(), SpeedContactSelectionActivity.class));
                        break;
                    } else {
                        CallUtils.showToastMessage(fragment.requireContext(), "Please Grant the Required Permissions!");
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
            default:
                androidx.fragment.app.Fragment settingsHost = this.host;
                Intrinsics.checkNotNullParameter(settingsHost, "this$0");
                PopupWindow popupWindow2 = this.popupWindow;
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                settingsHost.startActivity(new Intent(settingsHost.requireContext(), SettingsActivity.class));
                break;
        }
        // This refers to the field and dismisses the popup this listener was built with once
        // either branch breaks.
        popupWindow.dismiss();
    }
}
