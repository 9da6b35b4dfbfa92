/*
 * Singleton ContactsState for the empty case, shared and compared by identity.
 */
package app.calls.jobs;

public final class ContactsEmpty extends ContactsState {

    public static final ContactsEmpty INSTANCE = new ContactsEmpty();
}
