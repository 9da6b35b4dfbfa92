/*
 * Maps progress in 0..1 onto a table of evenly spaced keyframe values that subclasses supply,
 * clamping progress outside that range.
 */
package app.animation2;

import android.view.animation.Interpolator;

import g1.e_2;

public abstract class KeyframeInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        } else if (t <= 0f) {
            return 0f;
        }
        // Interpolate linearly between the two keyframes surrounding t
        int leftIndex = Math.min((int) (t * (values.length - 1)), values.length - 2);
        // With 5 values, t = 0.6 gives leftIndex 2 and a local fraction of (0.6 - 0.5) / 0.25 =
        // 0.4; the min clamp keeps leftIndex + 1 inside the array.
        return e_2.h(
                values[leftIndex + 1],
                values[leftIndex],
                (t - leftIndex * stepSize) / stepSize,
                values[leftIndex]
        );
    }
}
