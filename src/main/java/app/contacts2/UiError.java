/*
 * Error state of the UiResult family. It carries a message and an optional cause, and equality
 * compares both by value.
 */
package app.contacts2;

import kotlin.jvm.internal.Intrinsics;

public final class UiError extends UiResult {

    public final String message;
    public final Throwable throwable;

    public UiError(String message, Throwable throwable) {

        this.message = message;
        this.throwable = throwable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.contacts2.UiError)) {
            return false;
        } else {
            app.contacts2.UiError that = (app.contacts2.UiError)other;
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.throwable, that.throwable)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // message is used without a null check, so it has to be non-null here.
        int messageHash = this.message.hashCode();
        // The hash is 31 * message hash + throwable hash, where a null throwable counts as 0. For
        // example, a message hash of 1 with no throwable gives 31.
        int result = messageHash * 31;
        Throwable error = this.throwable;
        return result + (error == null ? 0 : error.hashCode());
    }

    public String toString() {

        String text = this.message;
        Throwable error = this.throwable;
        return "Error(message=" + text + ", throwable=" + error + ')';
    }
}
