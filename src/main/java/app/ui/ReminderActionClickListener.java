package app.ui;

import app.reminder.DateChangeTarget;

import app.sheets.SheetCallbackHost;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;
import com.google.android.gms.ads.internal.overlay.i_2;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import app.fragment.HostActivity;

/**
 * Shared click listener. The action code decides both the type target must have and the behaviour.
 * A target of the wrong type for its code throws ClassCastException.
 */
public final class ReminderActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ReminderActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) target;
                Bundle params = new Bundle();
                params.putString("Button", "AddReminder");
                reminderFragment.analytics.logEvent("Reminder", params);
                HostActivity activity = reminderFragment.getActivity();
                // Mode 0 and the fragment's contact name and number are set before the dialog is
                // shown.
                DateChangeTarget aCEditAlertDialog = new DateChangeTarget(activity);
                aCEditAlertDialog.mode = 0;
                aCEditAlertDialog.activity = activity;
                aCEditAlertDialog.contactName = reminderFragment.contactName;
                aCEditAlertDialog.contactNumber = reminderFragment.contactNumber;
                // show can throw BadTokenException when the activity window is no longer valid. It
                // is only printed.
                try {
                    if (!aCEditAlertDialog.isShowing()) {
                        aCEditAlertDialog.show();
                    }
                    return;
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                SheetCallbackHost dialog = (SheetCallbackHost) target;
                // Cancels only a cancelable dialog that is showing. The theme's
                // windowCloseOnTouchOutside is read once, cached, and defaults to true.
                if (dialog.cancelable && dialog.isShowing()) {
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray typedArrayObtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{
                            android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = typedArrayObtainStyledAttributes.getBoolean(0, true);
                        typedArrayObtainStyledAttributes.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            case 2:
                AlertController alertController = (AlertController) target;
                // Sends a copy of the message tied to whichever of the three buttons was clicked,
                // if it has one. Message 1 with the dialog is then always posted.
                Message obtain = v == alertController.mButtonPositive && alertController.mButtonPositiveMessage != null ? Message.obtain(alertController.mButtonPositiveMessage) : v == alertController.mButtonNegative && alertController.mButtonNegativeMessage != null ? Message.obtain(alertController.mButtonNegativeMessage) : v == alertController.mButtonNeutral && alertController.mButtonNeutralMessage != null ? Message.obtain(alertController.mButtonNeutralMessage) : null;
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                alertController.mHandler.obtainMessage(1, alertController.mDialog).sendToTarget();
                return;
            case 3:
                i_2 overlay = (i_2) target;
                overlay.a0 = 2;
                overlay.F.finish();
                return;
            case 4:
                com.google.android.material.datepicker.MaterialCalendar calendar = (com.google.android.material.datepicker.MaterialCalendar) target;
                // toggles between the two selector modes
                if (calendar.G0 == 2) {
                    calendar.Z(1);
                    return;
                } else {
                    if (calendar.G0 == 1) {
                        calendar.Z(2);
                        return;
                    }
                    return;
                }
            case 5:
                // v must be a NavigationBarItemView. If performing the item action returns false,
                // the item is marked checked here.
                MenuItemImpl itemData = ((NavigationBarItemView) v).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) target;
                if (!navigationBarMenuView.menu.performItemAction(itemData, navigationBarMenuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            default:
                // Any action above 5 ends call handling on the receiver, with false.
                PhoneStateReceiver mPhoneStateReceiver = (PhoneStateReceiver) target;
                mPhoneStateReceiver.handleCallEnd(false);
        }
    }
}
