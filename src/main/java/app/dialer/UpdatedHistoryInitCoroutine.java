/*
 * Coroutine body that, given a CoroutineScope, starts three child coroutines for an
 * UpdatedHistoryActivity: a HistoryFlowStarter, an UpdatedHistoryRefresher and an
 * UpdatedHistoryCoroutine, each built with a null continuation and launched in the scope's own
 * context with default start. create makes a fresh instance holding the same activity and stores
 * the scope argument, which invokeSuspend reads back; invoke calls create and then runs
 * invokeSuspend at once with Unit. The body returns as soon as the three are launched, without
 * waiting for any of them.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class UpdatedHistoryInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UpdatedHistoryActivity activity;
    public Object scope;

    public UpdatedHistoryInitCoroutine(UpdatedHistoryActivity updatedHistoryActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = updatedHistoryActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdatedHistoryInitCoroutine updatedHistoryInitCoroutine = new UpdatedHistoryInitCoroutine(activity, continuation);
        // Without this step invokeSuspend would have no scope to launch the three children into.
        updatedHistoryInitCoroutine.scope = value;
        return updatedHistoryInitCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdatedHistoryInitCoroutine updatedHistoryInitCoroutine = (UpdatedHistoryInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updatedHistoryInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UpdatedHistoryActivity updatedHistoryActivity = this.activity;
        // Launching in this order does not make each child wait for the one before it; none of the
        // three is joined here.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryFlowStarter(updatedHistoryActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatedHistoryRefresher(updatedHistoryActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatedHistoryCoroutine(updatedHistoryActivity, null));
        return Unit.INSTANCE;
    }
}
