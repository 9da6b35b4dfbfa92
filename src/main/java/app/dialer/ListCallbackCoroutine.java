/*
 * Runs a stored one-argument callback on a stored list as a coroutine body. create copies both
 * fields into a new instance and ignores the scope argument; invoke calls create and then runs
 * invokeSuspend at once with Unit, so the callback runs synchronously inside whatever coroutine
 * invokes it.
 */
package app.dialer;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ListCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final List items;

    public ListCallbackCoroutine(Function1 callback, List list, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListCallbackCoroutine(callback, items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ListCallbackCoroutine listCallbackCoroutine = (ListCallbackCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        listCallbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback receives the same list object given to the constructor, not a copy, so
        // changes made to that list elsewhere are visible to it.
        this.callback.invoke(this.items);
        return Unit.INSTANCE;
    }
}
