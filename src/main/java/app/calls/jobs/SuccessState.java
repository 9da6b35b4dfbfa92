/*
 * Completed outcome in the ResultState family. It records how many items were imported and the
 * file that was created, and equality, hash and text all cover both fields.
 */
package app.calls.jobs;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends ResultState {
    public final File createdFile;
    public final int totalImported;

    public SuccessState(int totalImported, File file) {
        super();
        // createdFile is checked for null at construction, and hashCode relies on that.
        Intrinsics.checkNotNullParameter(file, "createdFile");
        this.totalImported = totalImported;
        this.createdFile = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return this.totalImported == successState.totalImported && Intrinsics.areEqual(this.createdFile, successState.createdFile);
    }

    @Override
    public final int hashCode() {
        // The hash is the file's hash plus 31 times the count. For example, a count of 2 adds 62
        // to the file's hash.
        return this.createdFile.hashCode() + (Integer.hashCode(this.totalImported) * 31);
    }

    @Override
    public final String toString() {
        return "Success(totalImported=" + this.totalImported + ", createdFile=" + this.createdFile + ")";
    }
}
