/*
 * Coroutine body that puts a given number into DialpadDialog's input field, with the cursor at its
 * end. When the number is null or blank, it shows a "No recent number found" toast instead. It has
 * no suspension points, so one invokeSuspend call completes it.
 */
package app.dialer.dialogs;

import android.widget.EditText;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

public final class RecentNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String number;
    public final DialpadDialog owner;

    public RecentNumberCoroutine(String number, DialpadDialog dialpadFragment, Continuation continuation) {
        super(2, continuation);
        this.number = number;
        this.owner = dialpadFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and copies number and owner into a fresh instance bound to the new
        // continuation.
        return new RecentNumberCoroutine(this.number, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create and runs its body straight away
        // with Unit as the result.
        return ((RecentNumberCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DialpadDialog dialpadFragment = this.owner;
        String number = this.number;
        // Whitespace-only strings count as blank, so " " also leads to the toast.
        if (number != null && !StringsKt.isBlank(number)) {
            ((EditText) dialpadFragment.binding.secondary).setText(number);
            ((EditText) dialpadFragment.binding.secondary).setSelection(number.length());
            return Unit.INSTANCE;
        }
        Toast.makeText(dialpadFragment.activity, "No recent number found", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
