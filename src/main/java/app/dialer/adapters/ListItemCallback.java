/*
 * Interface with no members; it declares nothing for implementers to provide.
 */
package app.dialer.adapters;

public interface ListItemCallback {
}
