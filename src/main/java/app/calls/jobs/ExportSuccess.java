/*
 * ContactFilter success state carrying a data list; equals, hashCode and toString all derive from
 * that list.
 */
package app.calls.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class ExportSuccess extends ContactFilter {

    @org.jetbrains.annotations.NotNull
    public final java.util.List data;


    public ExportSuccess(@org.jetbrains.annotations.NotNull java.util.List data) {
        // Kept as given rather than copied, so mutating the list afterwards changes this state's
        // equality and hash.
        this.data = data;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        return "Success(data=" + this.data + ')';
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportSuccess)) {
            return false;
        } else {
            ExportSuccess that = (ExportSuccess) other;
            // Null-tolerant equals on the two data lists decides equality.
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {

                return true;
            }
        }
    }
}
