/*
 * Coroutine body for the import contacts selector. When started in a scope, it launches four
 * independent child coroutines there, each an ImportSelectorCollector for the same activity with
 * kinds 0 to 3. The four run concurrently, and cancelling the scope cancels all of them.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ImportContactsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object coroutineScope;
	public final ImportContactSelectorActivity activity;

	public ImportContactsSuspendLambda(ImportContactSelectorActivity importContactSelectorActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = importContactSelectorActivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ImportContactsSuspendLambda importContactsSuspendLambda = new ImportContactsSuspendLambda(this.activity, continuation);
		importContactsSuspendLambda.coroutineScope = obj;
		return importContactsSuspendLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Creates the instance and runs its body straight away with Unit. The body launches its
		// children without suspending, so Unit is returned directly.
		ImportContactsSuspendLambda importContactsSuspendLambda = (ImportContactsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		importContactsSuspendLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure result passed in as the resume value is rethrown before anything is launched.
		ResultKt.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
		ImportContactSelectorActivity importContactSelectorActivity = this.activity;
		// The null third argument is passed to each collector unchanged.
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSelectorCollector(importContactSelectorActivity, 0, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSelectorCollector(importContactSelectorActivity, 1, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSelectorCollector(importContactSelectorActivity, 2, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportSelectorCollector(importContactSelectorActivity, 3, null));
		return Unit.INSTANCE;
	}
}
