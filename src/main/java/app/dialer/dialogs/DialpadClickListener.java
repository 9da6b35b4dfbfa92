/*
 * Handles two DialpadDialog buttons, chosen by action: 0 deletes the character before the cursor.
 * Any other value dials the typed number or, when the field is empty, starts
 * NumberLookupCoroutine. Dialing needs a ready SIM; without one, the dialog closes and a toast
 * says "No SIM Card".
 */
package app.dialer.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DialpadClickListener implements View.OnClickListener {
    public final DialpadDialog owner;
    public final int action;

    public DialpadClickListener(DialpadDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CharSequence subSequence;
        switch (this.action) {
            case 0: {
                DialpadDialog owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                EditText editText = (EditText) owner.binding.secondary;
                String input = editText.getText().toString();
                // Despite its name, this is the selection start, so with a range selected only the
                // character before the range is removed. Example: "5551234" with the cursor at 3
                // becomes "551234", with the cursor moved to 2.
                int selectionEnd = editText.getSelectionStart();
                // Delete the character before the cursor
                if (input.length() > 0 && selectionEnd > 0) {
                    int i = selectionEnd - 1;
                    if (selectionEnd < i) {
                        throw new IndexOutOfBoundsException("End index (" + selectionEnd + ") is less than start index (" + i + ").");
                    }
                    if (selectionEnd == i) {
                        subSequence = input.subSequence(0, input.length());
                    } else {
                        StringBuilder sb = new StringBuilder(input.length() - (selectionEnd - i));
                        sb.append((CharSequence) input, 0, i);
                        sb.append((CharSequence) input, selectionEnd, input.length());
                        subSequence = sb;
                    }
                    editText.setText(subSequence.toString());
                    // The cursor goes where the removed character was, so repeated presses keep
                    // deleting leftward.
                    editText.setSelection(i);
                    return;
                }
                return;
            }
            default: {
                DialpadDialog owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String number = ((EditText) owner.binding.secondary).getText().toString();
                if (number.length() > 0) {
                    Activity context = owner.activity;
                    // The number reaches the dialog's navigator only when CallUtils.isSimReady
                    // reports true for the activity.
                    if (CallUtils.isSimReady(context)) {
                        owner.navigator.invoke(number);
                        return;
                    } else {
                        owner.dismiss();
                        Toast.makeText(context, "No SIM Card", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // With empty input, nothing is dialed, and NumberLookupCoroutine is started on the
                // background dispatcher instead, in the activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> NumberLookupCoroutineKt.NumberLookupCoroutine(owner, (Continuation) continuation));
                return;
            }
        }
    }
}
