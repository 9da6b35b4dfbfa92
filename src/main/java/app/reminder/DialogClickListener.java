/*
 * Serves as one click listener class for many unrelated screens: mode picks a branch, and target
 * is cast to the type that branch expects. A listener built with a mode and a target of a
 * different type fails with a ClassCastException on the first click. The branches log analytics,
 * pick a reminder color, open the SMS app, finish activities, dismiss dialogs and popups, edit
 * text fields and start permission requests.
 */
package app.reminder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import app.contacts2.CallUtils;
import app.dialer.dialogs.StarRatingDialog;
import app.dialer.ui.CallLogActions;
import app.dialer.ui.CallLogFragment;
import app.dialer.ui.FavoriteFragment;
import app.dialer.ui.HomeClickHandler;
import app.support.MultiTypeHolder;
import app.ui.MessageFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ThemeSetActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 12 have their own branch; any other value is treated as a bottom sheet dismissal.
     */
    public final int mode;
    /**
     * Declared as Object so one field can carry each branch's target.
     */
    public final Object target;

    public DialogClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Color");
                colorViewHolder.adapter.colors.analytics.logEvent("SetReminderDialog", bundle);
                // A holder not bound to any position returns -1 here, so the click is ignored
                // after the analytics event is logged.
                if (colorViewHolder.getBindingAdapterPosition() > -1) {
                    DateChangeTarget dateChangeTarget = colorViewHolder.adapter.colors;
                    dateChangeTarget.selectedColor = colorViewHolder.getBindingAdapterPosition();
                    // A full refresh redraws both the previously and the newly selected item, so
                    // only one check frame stays visible.
                    colorViewHolder.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                MessageFragment messageFragment = (MessageFragment) this.target;
                // An empty message field falls back to selectedType as the SMS body.
                String charSequence = TextUtils.isEmpty(messageFragment.message.getText().toString()) ? messageFragment.selectedType : messageFragment.message.getText().toString();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // An sms URI with an empty number opens a compose screen without a preset
                    // recipient.
                    intent.setData(Uri.fromParts("sms", "", null));
                    intent.putExtra("sms_body", charSequence);
                    messageFragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                SharedPreferences sharedPreferences = CallUtils.preferences;
                // The preferences must be set before this click; otherwise an
                // uninitialized-property exception is thrown.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                } else if (!sharedPreferences.getBoolean("isLanguageLaunched", false)) {
                    languageActivity.completeOnboarding();
                    languageActivity.finish();
                    return;
                } else {
                    languageActivity.finish();
                    return;
                }
            case 3:
                SpeedDialActivity speedDialActivity = (SpeedDialActivity) this.target;
                Intrinsics.checkNotNullParameter(speedDialActivity, "this$0");
                speedDialActivity.finish();
                return;
            case 4:
                ThemeSetActivity themeSetActivity = (ThemeSetActivity) this.target;
                Intrinsics.checkNotNullParameter(themeSetActivity, "this$0");
                themeSetActivity.finish();
                return;
            case 5:
                ((MaterialDatePicker) this.target).dismiss();
                return;
            case 6:
                TextInputLayout clearTextDelegate = (TextInputLayout) this.target;
                // With no EditText there is nothing to clear or refresh.
                EditText editText = clearTextDelegate.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 7:
                ((android.widget.AutoCompleteTextView) this.target).showDropDown();
                return;
            case 8:
                TextInputLayout passwordDelegate = (TextInputLayout) this.target;
                TextView textView = passwordDelegate.getEditText();
                if (textView != null) {
                    // The cursor position is read before the toggle and restored afterwards; a
                    // negative value means no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // Masked text becomes visible and any other state turns masking on, so each
                    // click flips between the two.
                    if (passwordDelegate.getEditText() != null && (passwordDelegate.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.getEditText().setTransformationMethod(null);
                    } else {
                        passwordDelegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.getEditText().setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 9:
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                return;
            case 10:
                StarRatingDialog starRatingDialog = (StarRatingDialog) this.target;
                Intrinsics.checkNotNullParameter(starRatingDialog, "this$0");
                // The listener gets -1 and false before the dialog is dismissed.
                starRatingDialog.listener.handleRatingResult(-1, false);
                starRatingDialog.dismiss();
                return;
            case 11:
                CallLogFragment callLogFragment = (CallLogFragment) this.target;
                Intrinsics.checkNotNullParameter(callLogFragment, "this$0");
                MultiTypeHolder multiTypeHolder = callLogFragment.permissionHelper;
                // permissionHelper must be initialized before the click, or an exception is
                // thrown.
                if (multiTypeHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                // Requests the call log and contact permissions, passing a CallLogActions in mode
                // 2 as the follow-up.
                multiTypeHolder.requestPermissions(CallUtils.callLogAndContactPermissions, new CallLogActions(callLogFragment, 2));
                return;
            case 12:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
                MultiTypeHolder multiTypeHolder2 = favoriteFragment.permissionHelper;
                if (multiTypeHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                // The favorites screen requests only the contact permissions, with a
                // HomeClickHandler in mode 0 as the follow-up.
                multiTypeHolder2.requestPermissions(CallUtils.contactPermissions, new HomeClickHandler(favoriteFragment, 0));
                return;
            default:
                // Catches every mode above 12 as well as any negative value.
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
