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
 * Coroutine body behind the delete confirmation of the contact details screen (ContactDetailsBinder
 * kind 5). It asks the view model to delete the shown contact, then reports with
 * ContactDeletedCoroutine on the main thread, which closes the screen. Without a contact id
 * nothing is deleted and the failure message is shown.
 */
public final class ContactStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailsActivity activity;
    public int label;

    public ContactStateTask(ContactDetailsActivity contactDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContactStateTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContactStateTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String contactId = this.activity.contactId;
                boolean deleting = contactId != null;
                if (deleting) {
                    this.activity.getViewModel().deleteContact(contactId);
                }
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), new ContactDeletedCoroutine(this.activity, deleting, null), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
