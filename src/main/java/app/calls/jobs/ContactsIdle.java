/*
 * Singleton ContactsState for the idle case, shared and compared by identity.
 */
package app.calls.jobs;

public final class ContactsIdle extends ContactsState {

    public static final ContactsIdle INSTANCE = new ContactsIdle();
}
