// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 1, the conditional user properties; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package common;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        throw new UnsupportedOperationException();
    }
}
