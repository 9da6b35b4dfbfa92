/*
 * Drops clicks that come sooner than minIntervalMillis after the last accepted one and forwards
 * the rest to onSafeClick with the clicked view. The timestamp is the static
 * CallUtils.lastActionTime, so all instances share one window.
 */
package app.contacts2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {

    public final long minIntervalMillis;

    public final Function1 onSafeClick;

    public DebouncedClickListener(long minIntervalMillis, Function1 onSafeClick) {
        this.minIntervalMillis = minIntervalMillis;
        this.onSafeClick = onSafeClick;
    }

    @Override
    public final void onClick(View view) {

        long now = System.currentTimeMillis();
        if (now - CallUtils.lastActionTime >= minIntervalMillis) {
            CallUtils.lastActionTime = now;
            onSafeClick.invoke(view);
        }
    }
}
