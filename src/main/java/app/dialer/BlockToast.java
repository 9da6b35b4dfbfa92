/*
 * Coroutine body that shows a one-line toast on the history screen for the outcome of a block
 * request: "Blocked" when the flag is true and a generic failure message otherwise. invoke builds
 * a fresh copy through create and runs it straight away with Unit as the resumed value. The body
 * never suspends.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.contacts2.CallUtils;
import kotlin.ResultKt;
import kotlin.ResultKt;

public final class BlockToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdatedHistoryActivity activity;
    public final boolean blocked;

    public BlockToast(Continuation continuation, UpdatedHistoryActivity updatedHistoryActivity, boolean z) {
        super(2, continuation);
        this.activity = updatedHistoryActivity;
        this.blocked = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per invocation keeps each run's captured activity and flag apart from the
        // template object that was launched.
        BlockToast BlockToast = (BlockToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        BlockToast.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlockToast(continuation, this.activity, this.blocked);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI work happens.
        ResultKt.throwOnFailure(obj);
        CallUtils.showToast(this.activity, this.blocked ? "Blocked" : "Something went wrong");
        return Unit.INSTANCE;
    }
}
