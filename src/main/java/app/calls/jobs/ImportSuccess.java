/*
 * ImportState success carrying how many items were imported; equality and hash rest on that single
 * count.
 */
package app.calls.jobs;

public final class ImportSuccess extends ImportState {
    public final int totalImported;

    public ImportSuccess(int totalImported) {
        super();
        this.totalImported = totalImported;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        // Prints as Success(totalImported=n).
        return "Success(totalImported=" + this.totalImported + ')';
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so ImportSuccess(12) hashes to 12.
        return this.totalImported;
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImportSuccess)) {
            return false;
        } else {
            ImportSuccess that = (ImportSuccess) other;
            // Two successes are equal only when they carry the same count.
            if (this.totalImported != that.totalImported) {
                return false;
            } else {

                return true;
            }
        }
    }
}
