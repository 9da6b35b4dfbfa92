/*
 * Touch handler for the swipe-up image on the call screen. A press hides both swipe hints and
 * records the start Y. A move lifts the image in proportion to an upward drag. Release or cancel
 * shows the hints again. The image then either snaps back to 0 or, after an upward drag of more
 * than 300 px, animates to -200 and runs an end action with the image and activity.
 */
package app.dialer;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;

import app.databinding.CallScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Y of the last down event, which moves and releases measure against. It is only set on down,
     * so a stray move before any press measures from 0.
     */
    public float startY;
    public final CallScreenActivity activity;
    public final ImageView imageView;

    public DragTouchListener(ImageView imageView, CallScreenActivity activity) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // performClick runs on every event, not only on release.
        v.performClick();
        int action = motionEvent.getAction();
        CallScreenActivity activity = this.activity;
        if (action != 0) {
            ImageView imageView = this.imageView;
            // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. The swipe hints come back (0 = VISIBLE)
            // whatever the outcome.
            if (action == 1 || action == 3) {
                CallScreenBinding callScreenBinding = activity.binding;
                if (callScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callScreenBinding.swipeHintView.setVisibility(0);
                CallScreenBinding callScreenBinding2 = activity.binding;
                if (callScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callScreenBinding2.swipeHintIcon.setVisibility(0);
                // Only an upward drag of more than 300 px completes. Exactly -300, or any downward
                // drag, snaps the image back to 0. A cancelled gesture always snaps back.
                float yDiff = motionEvent.getY() - this.startY;
                if (action == 3 || Math.abs(yDiff) <= 300 || yDiff >= 0.0f) {
                    imageView.setTranslationY(0.0f);
                } else {
                    // The end action gets the image and the activity, and runs once the 100 ms
                    // lift to -200 has finished.
                    imageView.animate().translationY(-200).setDuration(100L).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new L0.f_2(imageView, activity)).start();
                }
            } else if (action == 2) {
                float yDiff2 = motionEvent.getY() - this.startY;
                // The drag is scaled by 200/300. A 150 px upward drag gives -100, and a 300 px
                // drag gives -200, the same point the release animation targets. Downward drags
                // leave the translation where it is.
                float dragProgress = 200 * (Math.abs(yDiff2) / 300);
                if (yDiff2 < 0.0f) {
                    imageView.setTranslationY(-dragProgress);
                }
            }
        } else {
            CallScreenBinding callScreenBinding3 = activity.binding;
            if (callScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            callScreenBinding3.swipeHintView.setVisibility(8);
            CallScreenBinding callScreenBinding4 = activity.binding;
            if (callScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            callScreenBinding4.swipeHintIcon.setVisibility(8);
            motionEvent.getX();
            this.startY = motionEvent.getY();
        }
        // Returning true keeps MOVE and UP arriving after DOWN. Other actions change nothing.
        return true;
    }
}
