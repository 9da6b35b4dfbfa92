// Placeholder for an internal part of Material Components (a view animator update listener) that the copied, unreached code in app/dialer/CallBackgroundTask.java names
// (CallBackgroundTask is built only in modes 0 and 1, by CallScreenActivity; nothing constructs mode 2); only the members it names, so that it compiles; nothing runs it.
package Y0;

import android.animation.ValueAnimator;
import android.view.View;

public final class x_2 implements ValueAnimator.AnimatorUpdateListener {
    public x_2(View view, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        throw new UnsupportedOperationException();
    }
}
