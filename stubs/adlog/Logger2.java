// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 5, the adapter initialisation; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package adlog;

public final class Logger2 {
    public static void error(String message, Throwable error) {
    }
}
