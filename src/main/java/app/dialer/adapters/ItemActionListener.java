/*
 * Marker interface with no members; ContactClickListener casts the adapter's listener through it.
 */
package app.dialer.adapters;

public interface ItemActionListener {}
