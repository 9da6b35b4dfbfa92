package dialer;

import androidx.activity.OnBackPressedCallback;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

import app.dialer.HistoryClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * System back of UpdatedHistoryActivity (kind 1): the same as its back button, which may show the
 * back interstitial before finishing.
 */
public final class ActivityCallback implements Function1<OnBackPressedCallback, Unit> {
    public final UpdatedHistoryActivity activity;
    public final int kind;

    public ActivityCallback(UpdatedHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        new HistoryClickListener(this.activity, 0).onClick(null);
        return Unit.INSTANCE;
    }
}
