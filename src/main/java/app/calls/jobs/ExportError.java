/*
 * ContactFilter error state holding a message. equals and hashCode use only the message, so states
 * with equal text are interchangeable in comparisons and as map keys.
 */
package app.calls.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class ExportError extends ContactFilter {

    @org.jetbrains.annotations.NotNull
    public final String message;

    public ExportError(@org.jetbrains.annotations.NotNull String message) {
        this.message = message;
    }


    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        // Prints as Error, not ExportError, so log text alone does not tell it apart from the
        // other error states.
        return "Error(message=" + this.message + ')';
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportError)) {
            return false;
        } else {
            ExportError that = (ExportError) other;
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash of the message, consistent with equals.
        return this.message.hashCode();
    }
}
