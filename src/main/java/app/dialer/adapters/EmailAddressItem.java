/*
 * Wraps one EmailAddress as an entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAddressItem extends ContactDetailItem {
    public final EmailAddress email;

    public EmailAddressItem(EmailAddress emailAddress) {
        this.email = emailAddress;
    }

    /**
     * Two items are equal only when both are EmailAddressItem and their addresses are equal by
     * EmailAddress.equals. hashCode delegates to the address and throws if it is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAddressItem)) {
            return false;
        }
        EmailAddressItem emailAddressItem = (EmailAddressItem) other;
        if (Intrinsics.areEqual(this.email, emailAddressItem.email)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        return "EmailAddressItem(email=" + this.email + ")";
    }
}
