/*
 * Wraps an Address as a ContactDetailItem entry with value semantics: equals, hashCode and
 * toString all come from the wrapped address alone. Two items holding equal addresses therefore
 * compare and hash alike.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Address;

import kotlin.jvm.internal.Intrinsics;

public final class AddressItem extends ContactDetailItem {
    public final Address address;

    public AddressItem(Address address) {
        // A null address is rejected with an exception before it is stored, so hashCode can call
        // address.hashCode with no null check.
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressItem)) {
            return false;
        }
        AddressItem addressItem = (AddressItem) obj;
        return Intrinsics.areEqual(this.address, addressItem.address);
    }

    @Override
    public final int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressItem(address=" + this.address + ")";
    }
}
