/*
 * Listener for the name-order dialog in settings. Checking the first-name or surname radio stores
 * firstNameFirst or surnameFirst under nameDisplayOrder in the CallUtils preferences. It then
 * marks the settings activity busy and dismisses the dialog.
 */
package app.dialer;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity;

import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NameOrderCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity settings;
    public final Dialog dialog;

    public NameOrderCheckListener(SettingsActivity settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int defaultIndex = SettingsActivity.defaultIndex;
        SettingsActivity this$0 = this.settings;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialogBind = this.dialog;
        Intrinsics.checkNotNullParameter(dialogBind, "$dialog");
        // Any other checked id writes nothing but still sets isBusy and dismisses the dialog.
        if (checkedId == R.id.first_name_first_radio) {
            SharedPreferences preferences = CallUtils.preferences;
            // CallUtils.preferences must be set before this runs. If it is not, Kotlin's
            // uninitialised-property exception is thrown and the dialog stays open.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            SharedPreferences.Editor editorEdit = preferences.edit();
            editorEdit.putString("nameDisplayOrder", "firstNameFirst");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editorEdit.apply();
        } else if (checkedId == R.id.surname_first_radio) {
            SharedPreferences preferences2 = CallUtils.preferences;
            if (preferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            SharedPreferences.Editor editorEdit2 = preferences2.edit();
            editorEdit2.putString("nameDisplayOrder", "surnameFirst");
            editorEdit2.apply();
        }
        // isBusy is set only after the preference write, then the dialog closes.
        this$0.isBusy = true;
        dialogBind.dismiss();
    }
}
