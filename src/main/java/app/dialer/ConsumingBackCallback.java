package app.dialer;

// Back callback that swallows the back press while enabled
public final class ConsumingBackCallback extends androidx.activity.OnBackPressedCallback {
    /**
     * The empty body is what consumes the press. Any work added here runs on every back press
     * while the callback is enabled.
     */
    @Override
    public final void handleOnBackPressed() {
    }

    public ConsumingBackCallback(boolean z) {
        super(z);
    }
}
