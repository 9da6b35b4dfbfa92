package app.support;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of CallLogFragment's default-dialer prompt that are used after inflation: the top view,
 * the action row and its text, which AnimatorUpdateDispatcher kind 7 pulses.
 */
public final class PulseBinding {
    public final View topView;
    public final RelativeLayout actionLayout;
    public final TextView targetView;

    public PulseBinding(View topView, RelativeLayout actionLayout, TextView actionText) {
        this.topView = topView;
        this.actionLayout = actionLayout;
        this.targetView = actionText;
    }
}
