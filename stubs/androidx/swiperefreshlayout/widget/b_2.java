// Placeholder for an internal part of Material Components (the multi-view animator update listener) that the copied, unreached code in app/dialer/CallBackgroundTask.java names
// (CallBackgroundTask is built only in modes 0 and 1, by CallScreenActivity; nothing constructs mode 2); only the members it names, so that it compiles; nothing runs it.
package androidx.swiperefreshlayout.widget;

import android.animation.ValueAnimator;

import java.util.Collection;

public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public b_2(Object listener, Collection views) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        throw new UnsupportedOperationException();
    }
}
