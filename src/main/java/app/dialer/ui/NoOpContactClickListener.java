/*
 * Contact click callback that does nothing beyond rejecting a null contact; a single shared
 * instance is kept in INSTANCE.
 */
package app.dialer.ui;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpContactClickListener extends Lambda implements Function1 {
    /**
     * Arity 1 matches invoke's single contact argument.
     */
    public static final NoOpContactClickListener INSTANCE = new NoOpContactClickListener(1);

    public NoOpContactClickListener(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p1) {
        ContactDetails contact = (ContactDetails) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "it");
        return Unit.INSTANCE;
    }
}
