/*
 * An indicator item carrying one non-null text string, with equality, hash code and string form
 * all based on that text.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

import strings.StringBuilders;

public final class TextIndicatorItem extends BaseIndicatorItem {

    public final String text;

    public TextIndicatorItem(String text) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    /**
     * For text "A" this renders as Text(text=A).
     */
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("Text(text="), this.text, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof TextIndicatorItem)) {
            return false;
        }
        TextIndicatorItem textIndicatorItem = (TextIndicatorItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, textIndicatorItem.text)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: two items with the same text produce the same hash.
     */
    public final int hashCode() {
        return this.text.hashCode();
    }
}
