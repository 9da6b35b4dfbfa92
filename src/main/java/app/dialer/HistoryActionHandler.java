package app.dialer;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

import app.databinding.PhotoGridBinding;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of UpdatedHistoryActivity (kind 0): inflates the screen's binding.
 */
public final class HistoryActionHandler implements Function0<Object> {
    public final UpdatedHistoryActivity activity;
    public final int kind;

    public HistoryActionHandler(UpdatedHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return PhotoGridBinding.inflate(this.activity.getLayoutInflater());
    }
}
