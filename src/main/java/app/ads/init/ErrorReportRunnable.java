/*
 * Runs on a handler to hand a consent form error to a failure listener, converting it with
 * toError() first; both switch branches make the same onFailure call.
 */
package app.ads.init;

import consent.ConsentFailureListener;

public final class ErrorReportRunnable implements Runnable {

    /**
     * Branch selector for run; the consent request in TaskRunnable passes 0 for a caught FormError
     * and 1 for one wrapped from a RuntimeException.
     */
    public final int kind;
    public final ConsentFailureListener callback;
    public final FormError error;

    public ErrorReportRunnable(ConsentFailureListener failureListener, FormError formError, int i) {
        this.kind = i;
        this.callback = failureListener;
        this.error = formError;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConsentFailureListener listener = this.callback;
                FormError formError = this.error;
                listener.onFailure(formError.toError());
                return;
            default:
                ConsentFailureListener otherListener = this.callback;
                FormError otherError = this.error;
                otherListener.onFailure(otherError.toError());
                return;
        }
    }
}
