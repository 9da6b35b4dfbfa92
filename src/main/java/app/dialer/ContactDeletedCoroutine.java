package app.dialer;

import android.app.Activity;

import app.contacts2.CallUtils;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

/**
 * Coroutine body that runs after a delete attempt. It reports the result and closes the screen on
 * success.
 */
public final class ContactDeletedCoroutine extends G6.h implements M6.p_2 {
    public final ContactDetailsActivity activity;
    public final boolean deleted;

    public ContactDeletedCoroutine(ContactDetailsActivity contactDetailsActivity, boolean z, E6.d_2 continuation) {
        super(2, continuation);
        this.activity = contactDetailsActivity;
        this.deleted = z;
    }

    @Override
    public final E6.d_2 create(Object obj, E6.d_2 continuation) {
        return new ContactDeletedCoroutine(this.activity, this.deleted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactDeletedCoroutine) create((X6.x_2) obj, (E6.d_2) obj2)).invokeSuspend(A6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        K0.A_2.v(obj);
        boolean z = deleted;
        Activity target = this.activity;
        CallUtils.showToast(target, z ? "Contact Deleted" : "Something went wrong");
        // Only a successful delete finishes the activity, since its contact no longer exists. On
        // failure the screen stays open after the toast.
        if (z) {
            target.finish();
        }
        return A6.m_2.a;
    }
}
