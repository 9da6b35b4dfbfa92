/*
 * Key-press action for DialpadDialog, chosen by action. Action 0 types the key's text into the
 * number field at the cursor. Any other value treats the key's text as a speed-dial slot, finds
 * the SpeedDial with that ID and puts its digits into the field. Both paths end by calling
 * startTone(1, 100) on the dialog's tone object.
 */
package app.dialer.dialogs;

import android.widget.EditText;
import android.widget.TextView;

import app.data2.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;

import java.util.Iterator;
import java.util.List;

public final class SpeedDialAction extends Lambda implements Function0 {
    public final int action;
    public final TextView view;
    public final DialpadDialog dialpad;

    public SpeedDialAction(DialpadDialog dialpad, TextView textView, int action) {
        super(0);
        this.action = action;
        this.dialpad = dialpad;
        this.view = textView;
    }

    @Override
    public final Object invoke() {
        DialpadDialog dialpadFragment = dialpad;
        TextView textView = view;
        switch (action) {
            case 0:
                // Insert the key's text at the cursor, replacing any selection
                EditText editTextView = (EditText) dialpadFragment.binding.secondary;
                Intrinsics.checkNotNullExpressionValue(editTextView, "editTextView");
                int selectionStart = editTextView.getSelectionStart();
                int selectionEnd = editTextView.getSelectionEnd();
                // With no selection, the key text is inserted at the cursor; with a selection, it
                // replaces it. Example: "1234" with "23" selected and key "9" gives "194".
                String sb = (selectionStart == selectionEnd ? new StringBuilder(editTextView.getText().toString()).insert(selectionStart, textView.getText()) : new StringBuilder(editTextView.getText()).replace(selectionStart, selectionEnd, textView.getText().toString())).toString();
                Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
                editTextView.setText(sb);
                // The cursor lands right after the inserted text: selectionStart 1 plus length 1
                // puts it at 2 in the example above.
                editTextView.setSelection(textView.getText().length() + selectionStart);
                dialpadFragment.tone.startTone(1, 100);
                return Unit.INSTANCE;
            default:
                // The key text must be a plain integer; a key such as "*" makes parseInt throw
                // NumberFormatException.
                int parseInt = Integer.parseInt(textView.getText().toString());
                Iterator iterator = ((Iterable) (List) dialpadFragment.bindingLazy.getValue()).iterator();
                SpeedDial speedDial = null;
                // The first SpeedDial whose ID equals the slot wins; any later entry with the same
                // ID is ignored.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((SpeedDial) next).getId() == parseInt) {
                        speedDial = (SpeedDial) next;
                        break;
                    }
                }
                String number;
                String digits;
                if (speedDial != null && (number = speedDial.getNumber()) != null) {
                    StringBuilder digitsBuilder = new StringBuilder();
                    // Only digits are kept, so "+1 (555) 010-2030" becomes "15550102030" and the
                    // plus sign is dropped.
                    for (char c : number.toCharArray()) {
                        if (Character.isDigit(c)) {
                            digitsBuilder.append(c);
                        }
                    }
                    digits = digitsBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                } else {
                    digits = null;
                }
                if (digits == null) {
                    digits = "";
                }
                AppHelper appHelper = dialpadFragment.binding;
                // The field is cleared only when there are digits to insert. An unknown slot, or a
                // number with no digits, inserts an empty string and leaves the input as it was,
                // while still playing the tone.
                if (digits.length() > 0) {
                    ((EditText) appHelper.secondary).setText(null);
                }
                ((EditText) appHelper.secondary).getText().insert(((EditText) appHelper.secondary).getSelectionStart(), digits);
                dialpadFragment.tone.startTone(1, 100);
                return Unit.INSTANCE;
        }
    }
}
