/*
 * Lets the finger move the call popup window up and down, and lets the popup be dropped onto a
 * shared trash view to collapse it, while still passing short touches on as clicks. A down event
 * records the start point on the PhoneStateReceiver. Each move shifts the window's layout y by the
 * change since the previous event and shows the trash view. The release checks for a drop before
 * deciding whether to call performClick. The dX, dY, moveDelta and layoutParams fields, and the
 * static windowManager and trashView, are receiver fields that this listener both reads and
 * writes.
 */
package app.aftercall;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;

public final class DragTouchListener implements View.OnTouchListener {
    public final PhoneStateReceiver receiver;
    /**
     * A Rect supplied by the caller and reused as scratch space; it is overwritten with the trash
     * view's screen rectangle on every release.
     */
    public final Rect bounds;
    /**
     * Becomes true once the finger goes more than 20 px from the down point. It is reset on each
     * down event and decides on release whether a click is performed.
     */
    public boolean moved;

    public DragTouchListener(PhoneStateReceiver receiver, Rect bounds) {
        this.receiver = receiver;
        this.bounds = bounds;
        this.moved = false;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        int coords = event.getAction();
        // The codes follow MotionEvent: 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE and 3
        // ACTION_CANCEL. Any other action returns false, leaving the event unconsumed.
        switch (coords) {
            case 0:
                // moveDelta keeps the last raw Y for step-by-step movement. dX and dY keep
                // the down point for the click threshold.
                this.receiver.moveDelta = event.getRawY();
                this.receiver.dX = event.getRawX();
                this.receiver.dY = event.getRawY();
                this.moved = false;
                return true;
            case 1:
                // A root with no window token is not attached to a window, so the release is
                // consumed without the drop check or a click.
                if (this.receiver.draggableRoot.getWindowToken() == null) {
                    // skip processing
                    return true;
                }
                int[] location = new int[2];
                PhoneStateReceiver.trashView.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = PhoneStateReceiver.trashView.getWidth() + location[0];
                int bottom = PhoneStateReceiver.trashView.getHeight() + location[1];
                this.bounds.set(left, top, right, bottom);
                int[] coordinates = new int[2];
                this.receiver.draggableRoot.getLocationOnScreen(coordinates);
                // The popup root's own screen rectangle, used only in the test for the collapsed
                // layout.
                Rect bounds2 = new Rect(coordinates[0], coordinates[1], this.receiver.draggableRoot.getWidth() + coordinates[0], this.receiver.draggableRoot.getHeight() + coordinates[1]);
                // Dropping the popup onto the trash view hides it
                if (this.receiver.verticalRowA.getVisibility() == View.VISIBLE && this.receiver.verticalRowB.getVisibility() == View.VISIBLE) {
                    // With both vertical rows showing, any overlap between the popup and the trash
                    // counts as a drop. Otherwise only the finger's raw position inside the trash
                    // bounds counts, so the popup may overlap the trash without being dropped.
                    if (!Rect.intersects(this.bounds, bounds2)) {
                        Log.d("999", "else called");
                        PhoneStateReceiver.trashView.setVisibility(View.GONE);
                    } else {
                        Log.d("999", "if called (X or Y in trash)");
                        this.receiver.horizontalPanel.setVisibility(View.GONE);
                        this.receiver.muteIcon.setVisibility(View.GONE);
                        this.receiver.verticalRowA.setVisibility(View.GONE);
                        this.receiver.verticalRowB.setVisibility(View.GONE);
                        this.receiver.verticalDivider.setVisibility(View.GONE);
                        MyApplication.isForcibleClosing = false;
                        this.receiver.verticalRowC.setVisibility(View.VISIBLE);
                        // On a drop the trash view is removed from the window manager, not just
                        // hidden, and verticalRowC is made visible.
                        PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trashView);
                    }
                } else if (!this.bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                    Log.d("999", "else called");
                    PhoneStateReceiver.trashView.setVisibility(View.GONE);
                } else {
                    Log.d("999", "if called");
                    this.receiver.horizontalPanel.setVisibility(View.GONE);
                    this.receiver.muteIcon.setVisibility(View.GONE);
                    this.receiver.verticalRowA.setVisibility(View.GONE);
                    this.receiver.verticalRowB.setVisibility(View.GONE);
                    MyApplication.isForcibleClosing = false;
                    this.receiver.verticalDivider.setVisibility(View.GONE);
                    this.receiver.verticalRowC.setVisibility(View.VISIBLE);
                    PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trashView);
                }
                if (!this.moved) {
                    // its click event
                    v.performClick();
                }
                return true;
            case 2:
                // dx and dy are measured from the down point, so the threshold uses total
                // displacement. For example, dx 12 and dy 16 give exactly 20, which is still a
                // click, while dx 15 and dy 16 give about 21.9, which is a drag.
                float dx = event.getRawX() - this.receiver.dX;
                float dy = event.getRawY() - this.receiver.dY;
                // A movement of more than 20 px counts as a drag, not a click
                if (Math.sqrt((dy * dy) + (dx * dx)) > 20.0d) {
                    this.moved = true;
                }
                // The window moves only by the change since the previous event. If rawY goes from
                // 500 to 530, params.y grows by 30 and moveDelta becomes 530 for the next step.
                // Horizontal motion never moves the window.
                float delta_y = event.getRawY() - this.receiver.moveDelta;
                this.receiver.moveDelta = event.getRawY();
                WindowManager.LayoutParams params = this.receiver.layoutParams;
                params.y = (int) (params.y + delta_y);
                PhoneStateReceiver.windowManager.updateViewLayout(this.receiver.draggableRoot, params);
                this.receiver.moveDelta = event.getRawY();
                // The trash view is shown on every move, including moves still under the click
                // threshold.
                PhoneStateReceiver.trashView.setVisibility(View.VISIBLE);
                return true;
            case 3:
                // A cancelled drag hides the trash view, as a release away from it does.
                PhoneStateReceiver.trashView.setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }
}
