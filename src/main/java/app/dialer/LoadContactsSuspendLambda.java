/*
 * Coroutine body that hands a fixed contact list to a callback. It runs on whatever dispatcher
 * launched it and does no other work.
 */
package app.dialer;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LoadContactsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Function1 callback;
	public final List contacts;

	public LoadContactsSuspendLambda(Function1 callback, List list, Continuation continuation) {
		super(2, continuation);
		this.callback = callback;
		this.contacts = list;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// The scope argument is unused; only the callback and list carry over to the new instance.
		return new LoadContactsSuspendLambda(this.callback, this.contacts, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		LoadContactsSuspendLambda loadContactsSuspendLambda = (LoadContactsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		loadContactsSuspendLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// The callback receives the same list reference captured at construction.
		this.callback.invoke(this.contacts);
		return Unit.INSTANCE;
	}
}
