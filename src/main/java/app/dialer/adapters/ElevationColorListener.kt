package app.dialer.adapters

import android.animation.ValueAnimator

// Mode 0 animates the row's elevation, any other mode its background color.
class ElevationColorListener(
    private val holder: RecentCallViewHolder,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * animatedValue must be a Float in mode 0 and an Int in every other mode, or the cast throws.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> holder.binding.root.elevation = animator.animatedValue as Float
            else -> holder.binding.root.setBackgroundColor(animator.animatedValue as Int)
        }
    }
}
