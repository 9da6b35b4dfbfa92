package app.contacts2;

import android.os.Handler;

/**
 * Auto-scroll step of a drag selection: while the finger rests near the top or bottom edge, the
 * list scrolls by the listener's velocity, the item now under the finger is selected, and the step
 * runs again about every 16 ms until the gesture ends.
 */
public final class AutoScrollRunnable implements Runnable {
    public final RecyclerSelectionTouchListener listener;

    public AutoScrollRunnable(RecyclerSelectionTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        RecyclerSelectionTouchListener listener = this.listener;
        if (!listener.selecting) {
            return;
        }
        if (listener.autoScrollVelocity != 0) {
            listener.recyclerView.scrollBy(0, listener.autoScrollVelocity);
            listener.autoScrollSelect();
        }
        Handler handler = listener.autoScrollHandler;
        if (handler != null) {
            handler.postDelayed(this, 16L);
        }
    }
}
