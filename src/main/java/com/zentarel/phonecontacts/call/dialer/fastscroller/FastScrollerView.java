/*
 * Builds one TextView for each distinct section indicator in a RecyclerView's adapter and turns
 * touches on the strip into scrolls of that list. setupWithRecyclerView stores the list and the
 * indicator function and observes the adapter. Each adapter change goes through
 * postUpdateItemIndicators, which merges bursts into one run of updateItemIndicators. That run
 * refills indicators and indicatorPositions together and recreates the child views. onTouchEvent
 * maps the touch height to an indicator index, scrolls the list to that section's first position
 * and passes the indicator, its centre and the position to each registered listener, then clears
 * the selection on release.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Vertical strip of section indicators (letters) beside a list. The indicators come from the
 * list's adapter: getItemIndicator gives the indicator of each position (or null), and each new
 * indicator marks where its section starts. Touching or dragging over the strip scrolls the list
 * to that section and tells the itemIndicatorSelectedCallbacks.
 */
public class FastScrollerView extends LinearLayout {
    /**
     * Listeners such as FastScrollerThumbView; the ones that are Views are also deactivated on
     * release.
     */
    public final List<IndicatorSelectionListener> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private final List<IndicatorItem> indicators = new ArrayList<>();
    /**
     * The adapter position where each entry of indicators first appears, kept at the same index
     * and size as indicators.
     */
    private final List<Integer> indicatorPositions = new ArrayList<>();
    private RecyclerView recyclerView;
    private Function1<? super Integer, ? extends IndicatorItem> getItemIndicator;
    private ColorStateList textColor;
    /**
     * True while a rebuild is queued, so a burst of adapter events costs one rebuild.
     */
    private boolean updatePosted;
    /**
     * Index of the highlighted indicator, or -1 when none is highlighted; it stops repeated
     * scrolls while the finger stays on one letter.
     */
    private int lastSelected = -1;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            postUpdateItemIndicators();
        }
    };

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Stored so that indicator views created on later rebuilds get the same colours; existing
     * children are recoloured now.
     */
    public void setTextColor(ColorStateList colors) {
        this.textColor = colors;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(colors);
        }
    }

    public void setupWithRecyclerView(RecyclerView recyclerView, Function1<? super Integer, ? extends IndicatorItem> getItemIndicator) {
        // Detaches from the adapter the previous list holds now; an adapter set on the new list
        // after this call is not observed.
        if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().unregisterAdapterDataObserver(this.dataObserver);
        }
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(this.dataObserver);
        }
        postUpdateItemIndicators();
    }

    /** Rebuilds the indicators on the next frame (once, however often it is asked). */
    public void postUpdateItemIndicators() {
        if (this.updatePosted) {
            return;
        }
        this.updatePosted = true;
        // post runs the rebuild on the UI thread after this method returns; the flag is cleared
        // before rebuilding, so a change made during the rebuild queues another one.
        post(() -> {
            this.updatePosted = false;
            updateItemIndicators();
        });
    }

    private void updateItemIndicators() {
        this.indicators.clear();
        this.indicatorPositions.clear();
        RecyclerView.Adapter<?> adapter = this.recyclerView == null ? null : this.recyclerView.getAdapter();
        if (adapter != null && this.getItemIndicator != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                IndicatorItem indicator = this.getItemIndicator.invoke(position);
                // Keeps the first position of each indicator, compared by equals: for items A, A,
                // B, A the strip shows A then B, at positions 0 and 2. A null means the item
                // starts no section. Because of contains, the scan costs items times indicators.
                if (indicator != null && !this.indicators.contains(indicator)) {
                    this.indicators.add(indicator);
                    this.indicatorPositions.add(position);
                }
            }
        }
        removeAllViews();
        for (IndicatorItem indicator : this.indicators) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            view.setText(indicator instanceof TextIndicatorItem ? ((TextIndicatorItem) indicator).text : "");
            if (this.textColor != null) {
                view.setTextColor(this.textColor);
            }
            // Height 0 with weight 1 splits the strip evenly among the indicators, which the index
            // math in onTouchEvent relies on.
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Release ends the drag: the highlight is cleared and listener views are deactivated,
        // which hides the thumb bubble.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            this.lastSelected = -1;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setActivated(false);
            }
            for (IndicatorSelectionListener callback : this.itemIndicatorSelectedCallbacks) {
                if (callback instanceof View) {
                    ((View) callback).setActivated(false);
                }
            }
            return true;
        }
        if (this.indicators.isEmpty()) {
            // With no indicators, the down event is refused, so the rest of the gesture goes
            // elsewhere.
            return false;
        }
        // Set before the callbacks run, because the thumb shows its bubble only while the strip is
        // pressed.
        setPressed(true);
        // Scales the touch height to an index: with height 260 and 26 letters, y 135 gives 13.5,
        // truncated to 13. Using a height of at least 1 avoids dividing by zero before layout, and
        // the clamp below catches drags above or below the strip.
        int index = (int) (event.getY() / Math.max(1, getHeight()) * this.indicators.size());
        index = Math.max(0, Math.min(this.indicators.size() - 1, index));
        if (index != this.lastSelected) {
            this.lastSelected = index;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setActivated(i == index);
            }
            int position = this.indicatorPositions.get(index);
            // Indicators exist only after a rebuild that found this list's adapter, so
            // recyclerView is set here.
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // Offset 0 puts the section's first item at the top of the list; other layout managers
            // only scroll it into view.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                this.recyclerView.scrollToPosition(position);
            }
            View child = getChildAt(index);
            // The centre of the chosen letter in this view's coordinates; if the child is missing,
            // the touch height is used instead.
            int centerY = child == null ? (int) event.getY() : child.getTop() + child.getHeight() / 2;
            for (IndicatorSelectionListener callback : this.itemIndicatorSelectedCallbacks) {
                callback.onItemIndicatorSelected(this.indicators.get(index), centerY, position);
            }
        }
        return true;
    }
}
