/*
 * ImportState progress snapshot holding the items done, the total and a remaining-time text.
 * Equality needs all three fields to match, so a change in the remaining-time text alone makes a
 * new, unequal state.
 */
package app.calls.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class ImportLoading extends ImportState {
    public final int current;

    public final int total;

    @org.jetbrains.annotations.NotNull
    public final String remainingTime;

    public ImportLoading(int current, int total, @org.jetbrains.annotations.NotNull String remainingTime) {
        super();
        this.current = current;
        this.total = total;
        this.remainingTime = remainingTime;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31: current 2 and total 5 give
        // (2*31+5)*31 = 2077, and the remaining-time hash is added to that.
        int result = this.current;
        result = 31 * result + this.total;
        result = 31 * result + this.remainingTime.hashCode();
        return result;
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImportLoading)) {
            return false;
        } else {
            ImportLoading that = (ImportLoading) other;
            // Compares the two ints first, then the string.
            if (this.current != that.current) {
                return false;
            } else if (this.total != that.total) {
                return false;
            } else if (!Intrinsics.areEqual(this.remainingTime, that.remainingTime)) {
                return false;
            } else {

                return true;
            }
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        // Prints all three fields in declaration order.
        return "Loading(current=" + this.current + ", total=" + this.total + ", remainingTime=" + this.remainingTime + ')';
    }
}
