/*
 * Singleton ContactsState for the cleared case, shared and compared by identity.
 */
package app.calls.jobs;

public final class ContactsCleared extends ContactsState {

    public static final ContactsCleared INSTANCE = new ContactsCleared();
}
