/*
 * Singleton ContactsState for the loading case, shared and compared by identity.
 */
package app.calls.jobs;

public final class ContactsLoading extends ContactsState {

    public static final ContactsLoading INSTANCE = new ContactsLoading();
}
