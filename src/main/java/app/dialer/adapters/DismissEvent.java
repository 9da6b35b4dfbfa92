/*
 * Stateless list payload, shared as a single instance.
 */
package app.dialer.adapters;

import app.payloads.ListPayload;

public final class DismissEvent extends ListPayload {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
