/*
 * ContactsState error carrying a message, with value semantics: two errors with the same text
 * compare equal and hash alike.
 */
package app.calls.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsError extends ContactsState {

    @org.jetbrains.annotations.NotNull
    public final String message;

    public ContactsError(@org.jetbrains.annotations.NotNull String message) {
        this.message = message;
    }


    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        // Prints as Error(message=...), the same form the export and import error states use.
        return "Error(message=" + this.message + ')';
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactsError)) {
            return false;
        } else {
            ContactsError that = (ContactsError) other;
            // Intrinsics.areEqual compares the two messages with equals and tolerates null.
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {

                return true;
            }
        }
    }
}
