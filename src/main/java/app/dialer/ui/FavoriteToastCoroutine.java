/*
 * Shows a "contacts added to favorite" toast for ContactFragment as a coroutine body. The body has
 * no suspension point, so invokeSuspend runs to completion on its first call.
 */
package app.dialer.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.contacts2.CallUtils;

public final class FavoriteToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactFragment fragment;

    public FavoriteToastCoroutine(ContactFragment contactFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = contactFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same fragment and the new continuation.
        return new FavoriteToastCoroutine(this.fragment, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        FavoriteToastCoroutine coroutine = (FavoriteToastCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke ignores what invokeSuspend returns and reports Unit. This matches the result
        // because the body never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the toast is not shown after an
        // error.
        ResultKt.throwOnFailure(result);
        // requireContext throws if the fragment is detached by the time this runs. The thread this
        // runs on is set by whoever launches the coroutine.
        CallUtils.showToastMessage(this.fragment.requireContext(), "contacts added to favorite");
        return Unit.INSTANCE;
    }
}
