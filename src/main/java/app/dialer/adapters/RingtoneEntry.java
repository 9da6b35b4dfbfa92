/*
 * Wraps the whole ContactDetails as the ringtone entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneEntry extends ContactDetailItem {
    public final ContactDetails contactDetails;

    public RingtoneEntry(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    /**
     * Equality needs both objects to be RingtoneEntry, so this entry never equals an EmptyEntry
     * built from the same ContactDetails. hashCode throws if contactDetails is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingtoneEntry)) {
            return false;
        }
        RingtoneEntry ringtoneEntry = (RingtoneEntry) other;
        if (Intrinsics.areEqual(this.contactDetails, ringtoneEntry.contactDetails)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.contactDetails.hashCode();
    }

    public String toString() {
        return "RingtoneEntry(contactDetails=" + this.contactDetails + ")";
    }
}
