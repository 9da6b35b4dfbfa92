package app.bridge;

import android.util.Log;

/**
 * Small shared string and log helpers.
 */
public final class AppLog {

    private AppLog() {
    }

    /**
     * Appends the value and the closing character, and returns the text.
     */
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /**
     * Appends the list of values and the closing character of an SQL selection, and returns it.
     */
    public static String buildSelection(StringBuilder sb, String values, char close) {
        return appendAndClose(sb, values, close);
    }

    /**
     * Appends both strings, and returns the text.
     */
    public static String appendStringsAndBuild(String first, String second, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /**
     * One step of a data-class hash: (hash + value's hash) * multiplier.
     */
    public static int combineHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * Logs the message prefix followed by the exception's message as an error under the tag.
     */
    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }

    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logWithPrefix(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    /**
     * Logs the message prefix followed by the exception's message as a warning under the tag.
     */
    public static void w(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.w(tag, prefix.toString());
    }

    public static void warn(Throwable e, StringBuilder prefix, String tag) {
        w(e, prefix, tag);
    }

    public static void log(Object value) {
        Log.d("AppLog", String.valueOf(value));
    }

    /**
     * Fails on a null value (TypedHolder's unreached wheel-picker role calls it, then throws).
     */
    public static void requireValue(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
