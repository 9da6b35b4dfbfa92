/*
 * Wraps one ContactNumber as an entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;

import kotlin.jvm.internal.Intrinsics;

public final class ContactNumberItem extends ContactDetailItem {
    public final ContactNumber contactNumber;

    public ContactNumberItem(ContactNumber contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Equality needs the same wrapper class and an equal number by the number's own equals, so a
     * number wrapped in any other ContactDetailItem never matches. Intrinsics.areEqual also
     * tolerates null, but hashCode throws on a null number.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactNumberItem)) {
            return false;
        }
        ContactNumberItem contactNumberItem = (ContactNumberItem) other;
        if (Intrinsics.areEqual(this.contactNumber, contactNumberItem.contactNumber)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.contactNumber.hashCode();
    }

    public String toString() {
        return "ContactNumberItem(contactNumber=" + this.contactNumber + ")";
    }
}
