/*
 * Updates one animated property per frame, with kind choosing the target type and property: Lottie
 * progress, drawable and view alpha, drawer scrim color, window insets animation fraction, text
 * scale, or rounded corner radius. Most branches read animatedValue as a Float, so the animator
 * driving those kinds must produce floats.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.support.PulseBinding
import androidx.core.graphics.ColorUtils
import android.graphics.drawable.Drawable as Indicator
import com.google.android.material.animation.AnimationUtils
import com.airbnb.lottie.LottieAnimationView as ProgressView
import com.airbnb.lottie.AsyncUpdates as AnimationMode
import com.airbnb.lottie.LottieDrawable as ViewCallback
import com.google.android.material.internal.ClippableRoundedCornerLayout
import androidx.core.view.WindowInsetsAnimationCompat as FractionAnimatable

/** Shared update listener; [kind] selects how [target] follows the animation. */
class AnimatorUpdateDispatcher(
    val target: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val drawable = target as ViewCallback
                // A null async update mode counts as AUTOMATIC, and only ENABLED merely
                // invalidates the drawable; otherwise the animated fraction is copied into
                // progress.
                if ((drawable.asyncUpdates ?: AnimationMode.AUTOMATIC) === AnimationMode.ENABLED) drawable.invalidateSelf()
                else drawable.progress = animator.animatedFraction
            }
            1 -> {
                val indicator = target as Indicator
                val value = animator.animatedValue as Float
                // The product is truncated, so a value of 0.5 gives alpha 127 and 1.0 gives 255.
                indicator.setAlpha((255f * value).toInt())
            }
            2 -> {
                val animatedFraction = animator.animatedFraction
                // The scrim starts at alpha 153 and moves toward 0 while its black RGB stays the
                // same; at fraction 0.5 the rounded step gives alpha 77.
                val scrimAlpha = android.graphics.Color.alpha(0x99000000.toInt())
                (target as DrawerLayout).setScrimColor(
                    ColorUtils.setAlphaComponent(0x99000000.toInt(), AnimationUtils.lerp(scrimAlpha, 0, animatedFraction))
                )
            }
            // Every frame sets alpha 0 whatever the progress, so the view is hidden from the first
            // update on.
            3 -> (target as View).setAlpha(0f)
            4 -> (target as ProgressView).setProgress(animator.animatedValue as Float)
            5 -> (target as FractionAnimatable).setFraction((animator.animatedValue as Float))
            6 -> {
                val indicator2 = target as TextView
                indicator2.setAlpha((animator.animatedValue as Float))
            }
            7 -> {
                val data = target as PulseBinding
                val view: View = data.targetView as TextView
                // Both axes take the same value, so the text scales uniformly around its pivot.
                view.scaleX = (animator.animatedValue as Float)
                view.scaleY = (animator.animatedValue as Float)
            }
            else -> {
                val value = animator.animatedValue as Float
                (target as ClippableRoundedCornerLayout).updateCornerRadius(value)
            }
        }
    }
}
