/*
 * RelativeLayout whose constructors all call init. Its one change in behaviour is that
 * onInterceptTouchEvent returns false for every event, so the layout never takes over a gesture,
 * even after movement starts. Down, move and up events all reach the touched child view.
 */
package com.prisazo.aftercall.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DraggableRelativeLayout extends RelativeLayout {

    public DraggableRelativeLayout(Context context) {
        super(context);
        init();
    }

    public DraggableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // DraggableRelativeLayout doesn't intercept touch events, children handle them
        return false;
    }
}
