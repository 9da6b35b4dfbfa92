// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (buildConsentParams: only TaskRunnable kind 0 calls it, and nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

public class FormError extends Exception {
    public final int code;

    public FormError(int code, String message) {
        super(message);
        this.code = code;
    }

    // Named by app/ads/init/ErrorReportRunnable.java (built only by TaskRunnable kind 0, which nothing constructs).
    public com.google.android.ump.FormError toError() {
        throw new UnsupportedOperationException();
    }
}
