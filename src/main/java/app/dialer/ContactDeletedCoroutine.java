/*
 * Coroutine body run after an attempt to delete a contact. It shows a toast for the outcome and
 * closes the details activity only when the delete succeeded, so a failed delete leaves the user
 * on the same screen. Unlike the block and unblock bodies, it reloads nothing, because on success
 * the screen is dismissed.
 */
package app.dialer;

import android.app.Activity;

import app.contacts2.CallUtils;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ContactDeletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailsActivity activity;
    public final boolean deleted;

    public ContactDeletedCoroutine(ContactDetailsActivity contactDetailsActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
        this.deleted = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactDeletedCoroutine(this.activity, this.deleted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used; the new instance is started with Unit
        // as its resume value.
        return ((ContactDeletedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any toast is shown.
        ResultKt.throwOnFailure(obj);
        boolean z = deleted;
        Activity target = this.activity;
        CallUtils.showToast(target, z ? "Contact Deleted" : "Something went wrong");
        // Finishing only on success means the details screen never closes for a failed delete.
        if (z) {
            target.finish();
        }
        return Unit.INSTANCE;
    }
}
