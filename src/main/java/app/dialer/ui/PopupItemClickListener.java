package app.dialer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.contacts2.CallUtils;
import app.support.MultiTypeHolder;

import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;

/**
 * Kind 0 opens speed contact selection and any other kind opens settings. Both paths then dismiss
 * the popup.
 */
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
                N6.i_2.f("this$0", fragment);
                PopupWindow popupWindow = this.popupWindow;
                N6.i_2.f("$popupWindow", popupWindow);
                // permissionHelper must be set even though the check below does not use it. When
                // it is null this throws before the popup is dismissed.
                if (fragment.permissionHelper != null) {
                    if (MultiTypeHolder.hasPermissions(fragment.S(), CallUtils.contactPermissions)) {
                        fragment.X(new Intent(fragment.S(), SpeedContactSelectionActivity.class));
                        break;
                    } else {
                        CallUtils.showToastMessage(fragment.S(), "Please Grant the Required Permissions!");
                        break;
                    }
                } else {
                    N6.i_2.m("permissionHelper");
                    throw null;
                }
            default:
                f0.A_2 settingsHost = this.host;
                N6.i_2.f("this$0", settingsHost);
                PopupWindow popupWindow2 = this.popupWindow;
                N6.i_2.f("$popupWindow", popupWindow2);
                settingsHost.X(new Intent(settingsHost.S(), SettingsActivity.class));
                break;
        }
        // popupWindow here is the field again, because the locals ended with the switch block.
        popupWindow.dismiss();
    }
}
