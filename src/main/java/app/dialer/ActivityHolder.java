package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

/**
 * Holds a NewMainActivity reference, which keeps that activity reachable for as long as this
 * holder is reachable.
 */
public final class ActivityHolder {
    public final NewMainActivity activity;

    public ActivityHolder(NewMainActivity NewMainActivity) {
        this.activity = NewMainActivity;
    }
}
