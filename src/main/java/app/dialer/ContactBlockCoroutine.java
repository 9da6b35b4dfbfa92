/*
 * Coroutine body run after an attempt to block a contact. It shows a toast for the outcome. If the
 * activity still holds a contact id, it asks the view model to reload that contact so the screen
 * shows the new state. The success flag is captured at construction and copied into each new
 * instance that create builds.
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

public final class ContactBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailsActivity activity;
    public final boolean succeeded;

    public ContactBlockCoroutine(ContactDetailsActivity contactDetailsActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        activity = contactDetailsActivity;
        succeeded = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactBlockCoroutine(activity, succeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Follows Kotlin's suspend-lambda protocol: create binds a new instance to the
        // continuation, and invokeSuspend starts it with Unit as the first resume value.
        return ((ContactBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so no UI work runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        CallUtils.showToast(this.activity, succeeded ? "Blocked" : "Something went wrong");
        String contactId = activity.contactId;
        // A null id skips the reload, but the toast above has already been shown either way.
        if (contactId != null) {
            activity.getViewModel().loadContact(contactId);
        }
        return Unit.INSTANCE;
    }
}
