/*
 * Failure outcome in the ResultState family, carrying a message. Two instances are equal when
 * their messages are equal, and toString renders the object as Error(message=...).
 */
package app.calls.jobs;

import app.bridge.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ResultState {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        // areEqual also treats two null messages as equal.
        return Intrinsics.areEqual(this.message, ((ErrorState) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return AppLog.appendAndClose(new StringBuilder("Error(message="), this.message, ')');
    }
}
