package app.contacts.data;

/**
 * One call-log row as CallLogLoader2 reads it, before the missed-call counts are known.
 */
public final class CallLogEntry {
    public final long id;
    public final String number;
    public final long date;
    public final int type;
    public final String name;
    public final String subscriptionId;

    public CallLogEntry(long id, String number, long date, int type, String name, String subscriptionId) {
        this.id = id;
        this.number = number;
        this.date = date;
        this.type = type;
        this.name = name;
        this.subscriptionId = subscriptionId;
    }
}
