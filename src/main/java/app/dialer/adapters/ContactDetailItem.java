package app.dialer.adapters;

/**
 * Row of the contact-details list (MixedListAdapter CONTACT_DETAILS, DiffCallbackAdapter kind 8).
 * Sealed, so the adapter's view-type switch over the row kinds stays exhaustive.
 */
public abstract sealed class ContactDetailItem
        permits EmptyEntry, EmptyEntryItem, ContactNumberItem, EmailAddressItem, AddressItem,
        RelatedPersonItem, EventDateItem, WebsiteItem, NotesItem, RingtoneEntry {
}
