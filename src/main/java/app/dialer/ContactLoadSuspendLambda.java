/*
 * Coroutine body that runs the stored block once with the stored map and then completes with Unit.
 * It has no suspension point, so a single invokeSuspend call finishes it.
 */
package app.dialer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.Map;

public final class ContactLoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final Map values;

    public ContactLoadSuspendLambda(Function1 block, Map values, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.values = values;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance that keeps block and values but binds the new
        // continuation, so one instance can serve as a template for several launches.
        return new ContactLoadSuspendLambda(this.block, this.values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactLoadSuspendLambda contactLoadSuspendLambda = (ContactLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contactLoadSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, this rethrows it before block runs.
        ResultKt.throwOnFailure(obj);
        this.block.invoke(this.values);
        return Unit.INSTANCE;
    }
}
