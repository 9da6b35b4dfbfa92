package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import app.contacts2.CallUtils;

/**
 * Coroutine body that runs after a block attempt. It reports the result and reloads the contact
 * whether or not the block succeeded.
 */
public final class ContactBlockCoroutine extends G6.h implements M6.p_2 {
    public final ContactDetailsActivity activity;
    public final boolean succeeded;

    public ContactBlockCoroutine(ContactDetailsActivity contactDetailsActivity, boolean z, E6.d_2 continuation) {
        super(2, continuation);
        activity = contactDetailsActivity;
        succeeded = z;
    }

    @Override
    public final E6.d_2 create(Object obj, E6.d_2 continuation) {
        return new ContactBlockCoroutine(activity, succeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactBlockCoroutine) create((X6.x_2) obj, (E6.d_2) obj2)).invokeSuspend(A6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        K0.A_2.v(obj);
        CallUtils.showToast(this.activity, succeeded ? "Blocked" : "Something went wrong");
        String contactId = activity.contactId;
        // A null contactId skips the reload, but the toast has already been shown.
        if (contactId != null) {
            activity.getViewModel().loadContact(contactId);
        }
        return A6.m_2.a;
    }
}
