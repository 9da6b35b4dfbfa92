package app.dialer.adapters;

/**
 * The single placeholder row that follows the header of the contact-details list. There is one
 * shared instance, so any two are the same row.
 */
public final class EmptyEntryItem extends ContactDetailItem {
    public static final EmptyEntryItem INSTANCE = new EmptyEntryItem();

    private EmptyEntryItem() {
    }

    @Override
    public String toString() {
        return "EmptyEntryItem";
    }
}
