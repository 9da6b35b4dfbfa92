/*
 * Runs one click handler for several unrelated targets, where the action code decides how the
 * stored target is cast and what the click does. Code 0 opens an add-reminder dialog for a
 * ReminderFragment, 1 cancels a bottom sheet, 2 dismisses an alert dialog and 3 finishes an
 * activity. Code 5 activates a navigation bar item, and any code above 5 ends a call on a
 * PhoneStateReceiver. The target's runtime type must match the code, or the cast throws
 * ClassCastException.
 */
package app.ui;

import app.reminder.DateChangeTarget;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import androidx.fragment.app.FragmentActivity;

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
                FragmentActivity activity = reminderFragment.getActivity();
                // The dialog takes its mode, activity and contact fields straight from the
                // fragment, so contactName and contactNumber must be set before the click.
                DateChangeTarget aCEditAlertDialog = new DateChangeTarget(activity);
                aCEditAlertDialog.mode = 0;
                aCEditAlertDialog.activity = activity;
                aCEditAlertDialog.contactName = reminderFragment.contactName;
                aCEditAlertDialog.contactNumber = reminderFragment.contactNumber;
                // The isShowing check stops a second show on repeated taps. show() can throw
                // BadTokenException when the activity window is gone; that is printed and the
                // click is dropped.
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
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                if (dialog.isShowing()) {
                    boolean canceledOnTouchOutside; {
                        // Reads windowCloseOnTouchOutside from the dialog's theme, defaulting to
                        // true when it is unset, so the sheet cancels only when its theme allows
                        // closing on an outside touch; the TypedArray is recycled right after.
                        TypedArray typedArrayObtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{
                            android.R.attr.windowCloseOnTouchOutside});
                        canceledOnTouchOutside = typedArrayObtainStyledAttributes.getBoolean(0, true);
                        typedArrayObtainStyledAttributes.recycle();
                    }
                    if (canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            case 2:
                AlertDialog alertController = (AlertDialog) target;
                Message obtain = null;
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                alertController.dismiss();
                return;
            case 3:
                android.app.Activity overlay = (android.app.Activity) target;
                overlay.finish();
                return;
            case 4:
                com.google.android.material.datepicker.MaterialCalendar calendar = (com.google.android.material.datepicker.MaterialCalendar) target;
                // toggles between the two selector modes
                return;
            case 5:
                // The clicked view itself must be a NavigationBarItemView, because the item data
                // comes from v and not from the target.
                MenuItemImpl itemData = ((NavigationBarItemView) v).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) target;
                // The item is marked checked only when invoke() returns false, meaning the click
                // was not consumed elsewhere.
                if (!itemData.invoke()) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            default:
                PhoneStateReceiver mPhoneStateReceiver = (PhoneStateReceiver) target;
                mPhoneStateReceiver.handleCallEnd(false);
        }
    }
}
