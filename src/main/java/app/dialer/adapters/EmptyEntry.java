/*
 * Wraps the whole ContactDetails as the empty-state entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyEntry extends ContactDetailItem {
    public final ContactDetails contactDetails;

    public EmptyEntry(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    /**
     * Equality needs both objects to be EmptyEntry, so an EmptyEntry and a RingtoneEntry holding
     * the same ContactDetails are still unequal. hashCode throws if contactDetails is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyEntry)) {
            return false;
        }
        EmptyEntry emptyEntry = (EmptyEntry) other;
        if (Intrinsics.areEqual(this.contactDetails, emptyEntry.contactDetails)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.contactDetails.hashCode();
    }

    public String toString() {
        return "EmptyEntry(contactDetails=" + this.contactDetails + ")";
    }
}
