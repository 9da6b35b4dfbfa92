/*
 * Wraps one Notes value as an entry of the mixed contact-details list.
 */
package app.dialer.adapters;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Notes;

import kotlin.jvm.internal.Intrinsics;

public final class NotesItem extends ContactDetailItem {
    public final Notes note;

    public NotesItem(Notes notes) {
        this.note = notes;
    }

    /**
     * Equal only to another NotesItem whose note is equal by Notes.equals. hashCode delegates to
     * the note and throws if it is null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotesItem)) {
            return false;
        }
        NotesItem notesItem = (NotesItem) other;
        if (Intrinsics.areEqual(this.note, notesItem.note)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.note.hashCode();
    }

    public String toString() {
        return "NotesItem(note=" + this.note + ")";
    }
}
