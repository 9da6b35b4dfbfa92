/*
 * Coroutine body run after an attempt to unblock a contact. It mirrors the block flow: it shows a
 * toast for the outcome, then reloads the contact through the activity's view model when a contact
 * id is present, so the screen reflects the change.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import app.contacts2.CallUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ContactUnblockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailsActivity $activity;
    public final boolean $succeeded;

    public ContactUnblockCoroutine(ContactDetailsActivity contactDetailsActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$activity = contactDetailsActivity;
        this.$succeeded = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactUnblockCoroutine(this.$activity, this.$succeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and starts it with Unit; the scope
        // argument is only cast.
        return ((ContactUnblockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any UI work.
        ResultKt.throwOnFailure(obj);

        // The same toast call serves both outcomes, with only the text chosen by the success flag.
        CallUtils.showToast(
                this.$activity,
                this.$succeeded ? "UnBlocked" : "Something went wrong"
        );

        String contactId = $activity.contactId;

        // Without a contact id there is nothing to reload, and the screen keeps its current data.
        if (contactId != null) {
            $activity.getViewModel().loadContact(contactId);
        }

        return Unit.INSTANCE;
    }
}
