package L0;

import android.widget.ImageView;

import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;

/**
 * End action of the swipe-up gesture on the incoming-call screen (DragTouchListener): the swiped
 * icon answers or declines the ringing call and snaps back.
 */
public final class f_2 implements Runnable {
    public final ImageView imageView;
    public final CallScreenActivity activity;

    public f_2(ImageView imageView, CallScreenActivity activity) {
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onSwipeCompleted(this.imageView);
    }
}
