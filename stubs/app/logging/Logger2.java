// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (w(A3_2), which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.logging;

public final class Logger2 {
    public static void i(String message) {
    }
}
