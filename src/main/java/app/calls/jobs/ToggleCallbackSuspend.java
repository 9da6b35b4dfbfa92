/*
 * Coroutine body that calls a callback with a fixed boolean and ends with Unit. create copies the
 * callback and flag into a fresh instance bound to the given completion. invoke executes that copy
 * immediately without using the scope, so one invoke means one callback call.
 */
package app.calls.jobs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public final boolean flag;

    public ToggleCallbackSuspend(Function1 callback, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Continuation create(@org.jetbrains.annotations.Nullable Object value, @org.jetbrains.annotations.NotNull Continuation completion) {
        return new ToggleCallbackSuspend(callback, flag, completion);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(Object o, Object o2) {
        return ((ToggleCallbackSuspend) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // Boxed to Boolean because Function1.invoke takes an Object.
        Boolean valueOf = flag;
        // Nothing here catches, so a failure inside the callback propagates to whoever called
        // invoke.
        callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
