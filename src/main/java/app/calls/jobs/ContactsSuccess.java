/*
 * ContactsState success that wraps the contact list. Equality and hash delegate to the list, so
 * two states holding equal lists are equal.
 */
package app.calls.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsSuccess extends ContactsState {

    @org.jetbrains.annotations.NotNull
    public final java.util.List contacts;


    public ContactsSuccess(@org.jetbrains.annotations.NotNull java.util.List contacts) {
        // The list is stored as given, so later changes to it show up in toString, hashCode and
        // equals.
        this.contacts = contacts;
    }


    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        return "Success(contacts=" + this.contacts + ')';
    }

    @Override
    public final int hashCode() {
        return this.contacts.hashCode();
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactsSuccess)) {
            return false;
        } else {
            ContactsSuccess that = (ContactsSuccess) other;
            // Equality rests on the lists' own equals, reached through the null-tolerant
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.contacts, that.contacts)) {
                return false;
            } else {

                return true;
            }
        }
    }
}
