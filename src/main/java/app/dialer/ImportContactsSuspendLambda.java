package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;

import async.Continuation;
import base.Unit;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScope;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import result.ResultUtils;

/**
 * Launches four collectors in the received scope and returns as soon as they start. They run
 * concurrently and keep running after this body ends.
 */
public final class ImportContactsSuspendLambda extends SuspendLambda implements SuspendFunction2 {

	public Object coroutineScope;
	public final ImportContactSelectorActivity activity;

	public ImportContactsSuspendLambda(ImportContactSelectorActivity importContactSelectorActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = importContactSelectorActivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ImportContactsSuspendLambda importContactsSuspendLambda = new ImportContactsSuspendLambda(this.activity, continuation);
		// The scope must be stored here, because invokeSuspend launches its children into it.
		importContactsSuspendLambda.coroutineScope = obj;
		return importContactsSuspendLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ImportContactsSuspendLambda importContactsSuspendLambda = (ImportContactsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		importContactsSuspendLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure is rethrown before any collector is launched.
		ResultUtils.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
		ImportContactSelectorActivity importContactSelectorActivity = this.activity;
		CoroutineLauncher.launch(coroutineScope, null, null, new ImportSelectorFirstCollector(importContactSelectorActivity, null), 3);
		CoroutineLauncher.launch(coroutineScope, null, null, new ImportSelectorSecondCollector(importContactSelectorActivity, null), 3);
		CoroutineLauncher.launch(coroutineScope, null, null, new ImportSelectorStateCollector(importContactSelectorActivity, null), 3);
		CoroutineLauncher.launch(coroutineScope, null, null, new ImportSelectorSecondaryCollector(importContactSelectorActivity, null), 3);
		return Unit.INSTANCE;
	}
}
