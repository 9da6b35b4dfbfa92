/*
 * Exposes one shared, stateless ListPayload subclass instance through a static field.
 */
package app.dialer.adapters;

import app.payloads.ListPayload;

public final class ContactDiffCallback extends ListPayload {

    public static final ContactDiffCallback instance = new ContactDiffCallback();

}
