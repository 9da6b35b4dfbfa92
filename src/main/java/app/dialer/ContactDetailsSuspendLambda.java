/*
 * Coroutine body that, once started in the activity's scope, launches two child coroutines in that
 * same scope. One collects the selected contact into a kind 0 ContactDetailsObserver and the other
 * collects the pending action into a kind 1 observer. Both children are in one scope, so
 * cancelling that scope stops both collections.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ContactDetailsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object coroutineScope;
	public final ContactDetailsActivity activity;

	public ContactDetailsSuspendLambda(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = contactDetailsActivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ContactDetailsSuspendLambda contactDetailsSuspendLambda = new ContactDetailsSuspendLambda(this.activity, continuation);
		contactDetailsSuspendLambda.coroutineScope = obj;
		return contactDetailsSuspendLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Runs the body at once with Unit as the resume value and returns Unit. The body never
		// suspends, because it only launches children.
		ContactDetailsSuspendLambda contactDetailsSuspendLambda = (ContactDetailsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		contactDetailsSuspendLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure result.
		ResultKt.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
		ContactDetailsActivity contactDetailsActivity = this.activity;
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> contactDetailsActivity.getViewModel().getSelectedContact().collect(new ContactDetailsObserver(contactDetailsActivity, 0), (Continuation) continuation));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> contactDetailsActivity.getViewModel().getPendingAction().collect(new ContactDetailsObserver(contactDetailsActivity, 1), (Continuation) continuation));
		return Unit.INSTANCE;
	}
}
