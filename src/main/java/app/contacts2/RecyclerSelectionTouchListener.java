/*
 * Lets the user select a range of list rows by pressing one row and dragging across others.
 * onInterceptTouchEvent claims a gesture only when selection is enabled and
 * callback.canStartSelection accepts the pressed row. The first row's state fixes selectValue, so
 * the whole drag either selects or deselects. onTouchEvent marks each new row under the finger and
 * sets autoScrollVelocity near the edges. Up or cancel clears the handler that carries the
 * AutoScrollRunnable and resets the state.
 */
package app.contacts2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Эта функция делает так, что вы можете выделять элементы в списках, перетаскивая палец по экрану
 * (как если бы вы рисовали выделенную область пальцем).
 */
public final class RecyclerSelectionTouchListener implements RecyclerView.OnItemTouchListener {

    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter listener;
    /**
     * Keys already handled in the current drag. The set is cleared when a drag starts and when it
     * ends, so moving back over a row does not flip it again.
     */
    public final LinkedHashSet selectedKeys = new LinkedHashSet();
    public final SelectionCallback callback;

    public boolean selecting;
    /**
     * true means the drag selects rows and false means it deselects them. It is set from the first
     * row's state on each press.
     */
    public boolean selectValue;

    public float downX, downY;
    public final int touchSlop;

    public float lastRawX, lastRawY;

    public Handler autoScrollHandler;
    public int autoScrollVelocity;
    public final int[] scrollLocation = new int[2];
    public boolean insideRecycler = true;

    public RecyclerSelectionTouchListener(RecyclerView recyclerView, Context context,
                                          ListAdapter listener,
                                          SelectionCallback callback) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.callback = callback;

        ViewConfiguration vc = ViewConfiguration.get(context);

        this.touchSlop = vc.getScaledTouchSlop();
        this.selectValue = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        SelectionCallback selectionCallback = this.callback;
        if (!selectionCallback.isSelectionEnabled()) {
            return false;
        } else {
            float rawX = e.getRawX();
            float rawY = e.getRawY();
            int[] loc = new int[2];
            rv.getLocationOnScreen(loc);
            int left = loc[0];
            boolean inside;
            // Bounds are inclusive on every side and are measured on screen, because getRawX and
            // getRawY are screen coordinates, not list coordinates.
            if (rawX >= (float) left && rawX <= (float) (left + rv.getWidth())) {
                int top = loc[1];
                inside = rawY >= (float) top && rawY <= (float) (top + rv.getHeight());
            } else {
                inside = false;
            }

            // Recomputed from screen coordinates on every intercepted event. onTouchEvent only updates the
            // auto-scroll velocity while this is true.
            this.insideRecycler = inside;
            // Action 0 is ACTION_DOWN, and only a press can start a gesture.
            if (e.getAction() == 0) {
                this.downX = e.getX();
                this.downY = e.getY();
                this.lastRawX = e.getRawX();
                this.lastRawY = e.getRawY();
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int pos = rv.getChildAdapterPosition(child);
                    // -1 is RecyclerView.NO_POSITION, which is returned for a child that has no
                    // known adapter position.
                    if (pos != -1 && this.callback.canStartSelection(pos, e.getRawX(), e.getRawY())) {
                        this.selecting = true;
                        this.selectedKeys.clear();
                        String key = this.callback.getKeyAt(pos);
                        if (key != null) {
                            // Pressing a selected row makes the drag deselect. For example, a
                            // press on a selected row sets selectValue to false, so toggleKey
                            // unselects that row, and every row dragged over afterwards that is
                            // selected gets unselected.
                            this.selectValue = !this.callback.isSelected(key);
                            this.toggleKey(key);
                            this.selectedKeys.add(key);
                        }

                        this.autoScrollHandler = new Handler(Looper.getMainLooper());
                        this.autoScrollHandler.post((Runnable)(new AutoScrollRunnable(this)));
                        // Returning true sends the rest of the gesture to onTouchEvent instead of
                        // to the list's own scrolling.
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Actions 1 and 3 (up, cancel) end the gesture, and 2 (move) extends it. Nothing happens
     * unless onInterceptTouchEvent started a selection.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        if (!this.selecting) return;

        this.lastRawX = e.getRawX();
        this.lastRawY = e.getRawY();
        switch(e.getAction()) {
            case 1:
            case 3:
                Handler handler = this.autoScrollHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages((Object)null);
                }

                this.autoScrollHandler = null;
                this.autoScrollVelocity = 0;
                this.selecting = false;
                Set keys = this.selectedKeys;
                keys.clear();
                break;
            case 2:
                float dx = e.getX() - this.downX;
                float dy = e.getY() - this.downY;
                // Moves within touchSlop of the press point are ignored. With a slop of 8 px, a
                // move of (5, 5) gives 50 < 64 and is skipped.
                if (dx * dx + dy * dy < (float)(this.touchSlop * this.touchSlop)) return;

                int[] loc1 = new int[2];
                this.recyclerView.getLocationOnScreen(loc1);
                int velocity;

                if (this.insideRecycler) {
                    this.recyclerView.getLocationOnScreen(this.scrollLocation);
                    float localY = this.lastRawY - (float) this.scrollLocation[1];
                    float height = (float) this.recyclerView.getHeight();
                    float threshold = height * 0.2F;
                    // У верхнего и нижнего краёв (по 20% высоты) скорость автопрокрутки растёт квадратично
                    if (localY < threshold) {

                        // factor runs from 1 at the top edge to 0 at the threshold. With a height
                        // of 1000 the threshold is 200, and a finger at y = 50 gives factor 0.75
                        // and velocity -(int)(90 * 0.5625) = -50.
                        float factor = 1.0F - localY / threshold;
                        velocity = -((int)(90.0F * (float) Math.pow(factor, 2)));
                    } else {
                        float bottomEdge = height - threshold;

                        if (localY > bottomEdge) {
                            // Mirrors the top edge. At y = 950 of 1000 the fraction is 0.75 and
                            // the velocity is +50, and at the very bottom it reaches 90.
                            float fraction = (localY - bottomEdge) / threshold;
                            velocity = (int)(90.0F * (float) Math.pow(fraction, 2));
                        } else {
                            velocity = 0;
                        }
                    }

                    this.autoScrollVelocity = velocity;
                }

                // First the row under the last raw position is marked, then the row under the
                // event's local coordinates. selectedKeys ensures each key is toggled once per
                // drag.
                this.autoScrollSelect();
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int pos = rv.getChildAdapterPosition(child);
                    if (pos == -1) return;

                    String key = this.callback.getKeyAt(pos);
                    if (key != null && !this.selectedKeys.contains(key)) {
                        this.toggleKey(key);
                        this.selectedKeys.add(key);
                        // Passing "selection_changed" as the payload delivers it to the adapter
                        // for this one row.
                        this.listener.notifyItemChanged(pos, "selection_changed");
                return;
                    }
                }
            default:
                break;
        }
    }

    /**
     * Converts the saved raw screen position into list-local coordinates and marks the row found
     * there. Because it works from saved state, it does not need a fresh touch event.
     */
    public void autoScrollSelect() {
        this.recyclerView.getLocationOnScreen(this.scrollLocation);
        float localX = this.lastRawX - (float) this.scrollLocation[0];
        float localY = this.lastRawY - (float) this.scrollLocation[1];
        View child = this.recyclerView.findChildViewUnder(localX, localY);
        if (child != null) {
            int pos = this.recyclerView.getChildAdapterPosition(child);
            if (pos == -1) return;

            String key = this.callback.getKeyAt(pos);
            if (key != null && !this.selectedKeys.contains(key)) {
                this.toggleKey(key);
                this.selectedKeys.add(key);
                this.listener.notifyItemChanged(pos, "selection_changed");
            }
        }
    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Calls onSelectionChanged only when the row's state differs from selectValue. A selecting
     * drag therefore never unselects a row, and a deselecting drag never selects one.
     */
    public void toggleKey(String key) {
        boolean current = this.callback.isSelected(key);

        if (this.selectValue && !current || !this.selectValue && current) {
            this.callback.onSelectionChanged(key);
        }

    }

}
