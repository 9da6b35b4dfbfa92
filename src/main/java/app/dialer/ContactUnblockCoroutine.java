package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

import app.contacts2.CallUtils;

/**
 * Coroutine body that runs after an unblock attempt. create builds a fresh instance carrying the
 * same activity and result for each start.
 */
public final class ContactUnblockCoroutine extends G6.h implements M6.p_2 {
    public final ContactDetailsActivity $activity;
    public final boolean $succeeded;

    public ContactUnblockCoroutine(ContactDetailsActivity contactDetailsActivity, boolean z, E6.d_2 continuation) {
        super(2, continuation);
        this.$activity = contactDetailsActivity;
        this.$succeeded = z;
    }

    @Override
    public final E6.d_2 create(Object obj, E6.d_2 continuation) {
        return new ContactUnblockCoroutine(this.$activity, this.$succeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactUnblockCoroutine) create((X6.x_2) obj, (E6.d_2) obj2)).invokeSuspend(A6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        K0.A_2.v(obj);

        CallUtils.showToast(
                this.$activity,
                this.$succeeded ? "UnBlocked" : "Something went wrong"
        );

        // The contact is reloaded even after a failure, so the screen shows its stored state. A
        // null contactId skips the reload, but the toast still shows.
        String contactId = $activity.contactId;

        if (contactId != null) {
            $activity.getViewModel().loadContact(contactId);
        }

        return A6.m_2.a;
    }
}
