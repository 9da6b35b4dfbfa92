/*
 * Draws a row of page dots for a pager and fills the dot of the page the pager is nearest. The
 * host sets pageSize and calls notifyDataChanged so the view measures again. It then forwards
 * onPageScrolled and onPageSelected, which store currentPage and pageOffset and redraw.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page indicator of the zhpan ViewPagerIndicator library, which no registry here
 * serves: a row of dots, the current page's dot filled, with the members the intro screen uses.
 * Slide mode and style are kept but all draw as plain dots.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int currentPage;
    private float pageOffset;
    private int slideMode;
    private int indicatorStyle;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /**
     * Does not trigger a new layout by itself; notifyDataChanged must follow for the width to
     * change.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * Called repeatedly during a swipe; position is the page on the left and positionOffset its
     * fraction scrolled.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPage = position;
        this.pageOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        this.currentPage = position;
        this.pageOffset = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 16dp per page, counting at least one page: 5 pages at density 2 give 160 by 20 pixels,
        // which resolveSize then fits to the parent's limits.
        int width = (int) (Math.max(this.pageSize, 1) * 16 * density);
        int height = (int) (10 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages, nothing is drawn.
        if (this.pageSize <= 0) {
            return;
        }
        float step = getWidth() / (float) this.pageSize;
        // Each page gets an equal slot, and the radius is a third of the slot width or of the
        // height, whichever is smaller.
        float radius = Math.min(step, getHeight()) / 3f;
        float cy = getHeight() / 2f;
        // The highlight moves to the next dot once the swipe passes halfway: page 1 at offset 0.6
        // fills dot 2.
        int selected = this.pageOffset > 0.5f ? this.currentPage + 1 : this.currentPage;
        for (int i = 0; i < this.pageSize; i++) {
            this.paint.setColor(i == selected ? Color.rgb(33, 150, 243) : Color.rgb(189, 189, 189));
            canvas.drawCircle(step * i + step / 2f, cy, radius, this.paint);
        }
    }
}
