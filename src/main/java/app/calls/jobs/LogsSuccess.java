/*
 * SearchResult holding the call logs that CallLogFilterSuspend produces; equals, hashCode and
 * toString all derive from that list.
 */
package app.calls.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class LogsSuccess extends SearchResult {

    @org.jetbrains.annotations.NotNull
    public final java.util.List logs;


    /**
     * The constructor takes an ArrayList, but the field is typed as List, so readers see it
     * through the List interface.
     */
    public LogsSuccess(@org.jetbrains.annotations.NotNull java.util.ArrayList logs) {
        this.logs = logs;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        return "Success(logs=" + this.logs + ')';
    }

    @Override
    public final int hashCode() {
        return this.logs.hashCode();
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogsSuccess)) {
            return false;
        } else {
            LogsSuccess that = (LogsSuccess) other;
            // Null-tolerant comparison of both log lists.
            if (!Intrinsics.areEqual(this.logs, that.logs)) {
                return false;
            } else {

                return true;
            }
        }
    }


}
