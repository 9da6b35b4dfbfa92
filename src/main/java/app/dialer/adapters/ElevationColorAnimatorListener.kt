/*
 * Drives a call-log row's root view from a ValueAnimator: kind 0 applies the animated Float as
 * elevation, and any other kind applies the animated Int as background colour.
 */
package app.dialer.adapters

import android.animation.ValueAnimator

class ElevationColorAnimatorListener(
    private val holder: CallLogViewHolder,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(a: ValueAnimator) {
        when (kind) {
            0 -> holder.binding.root.elevation = a.animatedValue as Float
            else -> holder.binding.root.setBackgroundColor(a.animatedValue as Int)
        }
    }
}
