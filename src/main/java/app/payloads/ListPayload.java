package app.payloads;

/**
 * Base of the change payloads that the list diff callbacks hand to partial binds.
 */
public abstract class ListPayload {
}
