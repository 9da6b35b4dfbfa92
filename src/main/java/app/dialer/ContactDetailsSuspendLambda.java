package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import async.Continuation;
import lambdas.SuspendLambda;
import result.ResultUtils;
import functions.SuspendFunction2;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScope;
import base.Unit;

/**
 * Launches the two details-screen collectors in the received scope. It returns at once while both
 * keep running.
 */
public final class ContactDetailsSuspendLambda extends SuspendLambda implements SuspendFunction2 {

	public Object coroutineScope;
	public final ContactDetailsActivity activity;

	public ContactDetailsSuspendLambda(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = contactDetailsActivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ContactDetailsSuspendLambda contactDetailsSuspendLambda = new ContactDetailsSuspendLambda(this.activity, continuation);
		// invokeSuspend launches into this stored scope, so it must be set first.
		contactDetailsSuspendLambda.coroutineScope = obj;
		return contactDetailsSuspendLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ContactDetailsSuspendLambda contactDetailsSuspendLambda = (ContactDetailsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		contactDetailsSuspendLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure is rethrown before either collector starts.
		ResultUtils.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
		ContactDetailsActivity contactDetailsActivity = this.activity;
		CoroutineLauncher.launch(coroutineScope, null, null, new ContactDetailsFirstCollector(contactDetailsActivity, null), 3);
		CoroutineLauncher.launch(coroutineScope, null, null, new ContactDetailsSecondCollector(contactDetailsActivity, null), 3);
		return Unit.INSTANCE;
	}
}
