/*
 * A shared callback that does nothing with its ContactDetails argument: it casts it, null-checks
 * it and returns Unit.
 */
package app.dialer;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ContactDetailsConsumer extends Lambda implements Function1 {
    /**
     * The one shared instance; arity 1 matches the single argument invoke takes.
     */
    public static final ContactDetailsConsumer INSTANCE = new ContactDetailsConsumer(1);

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ContactDetails throws ClassCastException here.
        ContactDetails contactDetails = (ContactDetails) obj;
        Intrinsics.checkNotNullParameter(contactDetails, "it");
        return Unit.INSTANCE;
    }

    public ContactDetailsConsumer(int arity) {
        super(arity);
    }
}
