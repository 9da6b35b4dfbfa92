/*
 * Shows a round bubble with the current section's text next to a FastScrollerView and moves it up
 * or down to line up with the touched indicator. Once setupWithFastScroller registers it, the
 * scroller calls onItemIndicatorSelected whenever the selected indicator changes, and that call
 * sets the text, moves the bubble and shows it. On release the scroller deactivates this view, and
 * the setActivated override hides the bubble.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Bubble beside a FastScrollerView showing the section under the finger. It follows the touched
 * indicator and shows only while the strip is pressed.
 */
public class FastScrollerThumbView extends FrameLayout implements IndicatorSelectionListener {
    private final TextView bubble;
    /**
     * The scroller this view is registered with; its pressed state decides whether the bubble
     * shows, and its top sets the offset.
     */
    private FastScrollerView fastScrollerView;

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.bubble = new TextView(context);
        this.bubble.setGravity(Gravity.CENTER);
        this.bubble.setTextColor(Color.WHITE);
        this.bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.rgb(33, 150, 243));
        this.bubble.setBackground(background);
        // The oval sits in a 56dp square (112px at density 2) pinned to the top, so
        // setTranslationY alone sets its height on screen.
        int size = (int) (56 * density);
        addView(this.bubble, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        this.bubble.setVisibility(INVISIBLE);
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        // Unregisters from any previous scroller first, so this view never gets callbacks from two
        // strips.
        if (this.fastScrollerView != null) {
            this.fastScrollerView.itemIndicatorSelectedCallbacks.remove(this);
        }
        this.fastScrollerView = fastScrollerView;
        fastScrollerView.itemIndicatorSelectedCallbacks.add(this);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        this.bubble.setVisibility(activated ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onItemIndicatorSelected(IndicatorItem indicatorItem, int indicatorCenterY, int itemPosition) {
        if (indicatorItem instanceof TextIndicatorItem) {
            this.bubble.setText(((TextIndicatorItem) indicatorItem).text);
        }
        // indicatorCenterY is in the scroller's coordinates, and adding the difference of the two
        // views' tops converts it to this view's. With centerY 200, a 112px bubble, scroller top
        // 100 and this view's top 40, the result is 144 + 60 = 204, which is then clamped to
        // 0..height-112.
        float top = indicatorCenterY - this.bubble.getHeight() / 2f;
        if (this.fastScrollerView != null) {
            top += this.fastScrollerView.getTop() - getTop();
        }
        this.bubble.setTranslationY(Math.max(0f, Math.min(getHeight() - this.bubble.getHeight(), top)));
        // With no scroller attached, the bubble shows on any selection.
        setActivated(this.fastScrollerView == null || this.fastScrollerView.isPressed());
    }
}
