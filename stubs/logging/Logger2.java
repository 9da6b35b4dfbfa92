// Placeholder for an internal part of Google Mobile Ads (its client logger) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package logging;

public final class Logger2 {
    public static void error(String message, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static void warn(String message) {
        throw new UnsupportedOperationException();
    }
}
