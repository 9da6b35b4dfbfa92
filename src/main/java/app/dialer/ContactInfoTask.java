/*
 * A two-step coroutine. Step 0 awaits ContactStatusLoader for the activity. Step 1 rethrows any
 * failure it was resumed with. Either way it finishes with Unit, and nothing further happens here
 * after the loader returns.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body behind the unblock confirmation of the contact details screen (ContactDetailsBinder
 * kind 3). It unblocks the contact's blocked numbers through ContactStatusLoader, which reports the
 * result on the main thread.
 */
public final class ContactInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailsActivity activity;
    /**
     * 0 until ContactStatusLoader is called, then 1. Resuming with any other value throws.
     */
    public int label;

    public ContactInfoTask(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContactInfoTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy, so each launch starts at step 0, with Unit as its first result.
        return ((ContactInfoTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The label is already 1 at this point. If the loader suspends, its later resume
                // therefore goes straight to case 1.
                if (ContactStatusLoaderKt.ContactStatusLoader(this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows an exception the loader finished with, so the launching scope sees it.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
