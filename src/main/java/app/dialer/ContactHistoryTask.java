/*
 * The coroutine runs as a state machine that resumes at the step stored in label. Step 0 awaits
 * the view model's hasUnblockedNumbers. Step 1 takes that Boolean and awaits ContactBlockCoroutine
 * on the main dispatcher. Step 2 only rethrows a failure from that switch. Each step rethrows a
 * failed result before using it, so an exception from the view model or the main-thread report
 * ends the coroutine there.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body behind the block confirmation of the contact details screen (ContactDetailsBinder
 * kind 4). It blocks the contact's numbers that are not blocked yet, then reports the result with
 * ContactBlockCoroutine on the main thread.
 */
public final class ContactHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailsActivity activity;
    /**
     * Resume point: 0 before the first run, 1 while the view model call is pending, 2 while the
     * main-thread report is pending. Any other value throws.
     */
    public int label;

    public ContactHistoryTask(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance for every launch, so each run starts at label 0. The scope value
        // is not kept.
        return new ContactHistoryTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContactHistoryTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1 with the call's
                // result.
                this.label = 1;
                result = this.activity.getViewModel().hasUnblockedNumbers(this);
                if (result == suspended) {
                    return suspended;
                }
                // falls through with the result of the block
            case 1:
                ResultKt.throwOnFailure(result);
                // The view model's answer, passed on unchanged as the flag that
                // ContactBlockCoroutine reports.
                boolean blocked = ((Boolean) result).booleanValue();
                this.label = 2;
                // withContext suspends until the main-thread report finishes. The resume then
                // lands in case 2.
                if (BuildersKt.withContext(Dispatchers.getMain(), new ContactBlockCoroutine(this.activity, blocked, null), this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
