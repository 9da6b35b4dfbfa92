package app.dialer;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import core.Unit;
import functions.AccountSelectCallback;
import runtime.KotlinLambda;
import runtime.NullChecks;

/**
 * Shared callback that does nothing with the contact it receives and returns Unit. It fits
 * wherever a contact handler is required.
 */
public final class ContactDetailsConsumer extends KotlinLambda implements AccountSelectCallback {
    public static final ContactDetailsConsumer INSTANCE = new ContactDetailsConsumer(1);

    @Override
    public final Object invoke(Object obj) {
        ContactDetails contactDetails = (ContactDetails) obj;
        NullChecks.checkParameter("it", contactDetails);
        return Unit.INSTANCE;
    }

    public ContactDetailsConsumer(int arity) {
        super(arity);
    }
}
