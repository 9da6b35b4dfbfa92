package models;

/**
 * The contact found for a phone number on the after-call screen.
 */
public final class ContactInfo {
    public final long id;
    public final String displayName;
    public final String photoUri;

    public ContactInfo(long id, String displayName, String photoUri) {
        this.id = id;
        this.displayName = displayName;
        this.photoUri = photoUri;
    }
}
