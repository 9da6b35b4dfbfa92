/*
 * Radio-group listener shared by two dialogs, chosen by mode; the target's type must match the
 * mode, because each branch casts it. Mode 0 writes a theme choice into a Ref.IntRef captured from
 * the caller and leaves it unchanged for an unknown button id. Other modes treat the target as a
 * ContactDialog. They store a sort-order string in the shared preferences under sorting_type, call
 * z on the dialog's binding object, and close the dialog.
 */
package app.dialer;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.contacts2.CallUtils;
import app.dialer.dialogs.ContactDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThemeSortingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public ThemeSortingRadioListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0: {
                Ref.IntRef currentAppTheme = (Ref.IntRef) target;
                Intrinsics.checkNotNullParameter(currentAppTheme, "$currentAppTheme");
                int n;
                // The three known button ids map to 1, 2 and -1; for example, checking the second
                // id stores 2.
                if (i == 2131362537) {
                    n = 1;
                } else if (i == 2131362535) {
                    n = 2;
                } else {
                    if (i != 2131362536) {
                        // Any other id returns before writing, so the previous value stays.
                        return;
                    }
                    n = -1;
                }
                // Nothing is persisted here; the choice is visible only through the shared ref.
                currentAppTheme.element = n;
                return;
            }
            default: {
                ContactDialog dialog = (ContactDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog's binding field is cast, and its z method is called after each sort
                // value is saved.
                com.google.android.gms.ads.internal.overlay.n_2 sortListener = (com.google.android.gms.ads.internal.overlay.n_2) dialog.binding;
                SharedPreferences.Editor editor;
                String s;
                // Each of the four button ids maps to a column name and a direction joined by a
                // pipe, such as display_name|DESC.
                if (i == 2131362538) {
                    SharedPreferences preferences = CallUtils.preferences;
                    // CallUtils.preferences must be initialized before a sort button is checked,
                    // or Kotlin's uninitialized-property exception is thrown.
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    editor = preferences.edit();
                    s = "display_name|ASC";
                    editor.putString("sorting_type", s);
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // z already sees the new value.
                    editor.apply();
                    sortListener.z();
                } else if (i == 2131362539) {
                    SharedPreferences preferences = CallUtils.preferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    editor = preferences.edit();
                    s = "display_name|DESC";
                    editor.putString("sorting_type", s);
                    editor.apply();
                    sortListener.z();
                } else if (i == 2131362540) {
                    SharedPreferences preferences = CallUtils.preferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    editor = preferences.edit();
                    // The alt column gives a second name ordering; this id stores it ascending and
                    // the next id descending.
                    s = "display_name_alt|ASC";
                    editor.putString("sorting_type", s);
                    editor.apply();
                    sortListener.z();
                } else if (i == 2131362541) {
                    SharedPreferences preferences = CallUtils.preferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    editor = preferences.edit();
                    s = "display_name_alt|DESC";
                    editor.putString("sorting_type", s);
                    editor.apply();
                    sortListener.z();
                }
                // Dismisses for every id, including unknown ones that stored nothing.
                dialog.dismiss();
                return;
            }
        }
    }
}
