/*
 * Stateless list payload, exposed as one shared instance.
 */
package app.dialer.adapters;

import app.payloads.ListPayload;

public final class ClearSelectionEvent extends ListPayload {
    public static final ClearSelectionEvent INSTANCE = new ClearSelectionEvent();
}
