/*
 * Runs a callback as a coroutine body. When the coroutine runs, it hands the stored list to onDone
 * and finishes with Unit without suspending. create copies both captured values into a fresh
 * instance bound to the given continuation, and invoke builds that copy and runs it at once.
 */
package app.contacts2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.List;

public final class BlockedNumbersSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onDone;
    public final List items;

    public BlockedNumbersSaveCoroutine(Function1 onDone, List items, Continuation continuation) {
        super(2, continuation);
        this.onDone = onDone;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BlockedNumbersSaveCoroutine(onDone, items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BlockedNumbersSaveCoroutine coroutine = (BlockedNumbersSaveCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows the failure if the coroutine was resumed with one, so onDone is not called in
        // that case.
        ResultKt.throwOnFailure(result);

        onDone.invoke(items);
        return Unit.INSTANCE;
    }
}
