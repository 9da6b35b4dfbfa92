/*
 * List payload carrying a single blocked flag. Two instances are equal whenever their flags match,
 * and hashCode follows that same flag, so equal payloads hash alike.
 */
package app.dialer.adapters;

import app.payloads.ListPayload;

public final class BlockedStatusChanged extends ListPayload {
    public final boolean blocked;

    public BlockedStatusChanged(boolean isBlocked) {
        this.blocked = isBlocked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockedStatusChanged)) {
            return false;
        }
        BlockedStatusChanged blockedStatusChanged = (BlockedStatusChanged) other;
        return this.blocked == blockedStatusChanged.blocked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.blocked);
    }

    @Override
    public final String toString() {
        // The text labels the field isBlocked, after the constructor parameter rather than the
        // field name.
        return "BlockedStatusChanged(isBlocked=" + this.blocked + ")";
    }
}
