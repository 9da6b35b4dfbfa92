/*
 * Drives the intro ViewPager. It forwards scroll progress to the page indicator, and on each page
 * selection it updates the indicator, shows or hides the ad container and skip control, sets that
 * page's texts and button style, and replays a slide-in animation on the text block. Page 2 is
 * treated as the last page: the ad area is hidden there but keeps its space, and the skip control
 * is removed. On other pages the ad area is made visible only when the active network is
 * validated, and it is never hidden again when that check fails.
 */
package app.dialer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.contacts2.CallUtils
import androidx.core.content.ContextCompat
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity
import com.zhpan.indicator.IndicatorView

class IntroPageListener(
    private val activity: IntroActivity
) : ViewPager.OnPageChangeListener {

    /**
     * Scroll state is not needed here, because the indicator is driven by onPageScrolled and
     * onPageSelected alone.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Forwarding every scroll offset lets the indicator move with the swipe instead of jumping
     * only when a page settles.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        (activity.binding.pageIndicator as IndicatorView)
            .onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        (activity.binding.pageIndicator as IndicatorView).onPageSelected(position)

        // INVISIBLE keeps the ad container's space in the layout, while GONE removes the skip
        // control from the layout entirely.
        if (position == 2) {
            (activity.binding.adContainer as FrameLayout).visibility = View.INVISIBLE
            (activity.binding.skip as TextView).visibility = View.GONE
        } else {
            val connectivityManager = activity.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

            // activeNetwork is null when there is no connection, and the safe calls then leave
            // hasInternet false.
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let {
                connectivityManager.getNetworkCapabilities(it)
            }
            // NET_CAPABILITY_VALIDATED means the system has confirmed that the network actually
            // reaches the internet, not only that a connection exists.
            val hasInternet = capabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ) ?: false

            // Without a validated network the container keeps its earlier visibility, so after
            // leaving page 2 offline it stays INVISIBLE.
            if (hasInternet) {
                (activity.binding.adContainer as FrameLayout).visibility = View.VISIBLE
            }
            (activity.binding.skip as TextView).visibility = View.VISIBLE
        }

        // Positions outside 0 to 2 leave the texts and button unchanged, but the animation below
        // still runs.
        when (position) {
            // Pages 0 and 1 clear the button tint and use black_to_white text, which undoes page
            // 2's styling when the user swipes back.
            0 -> {
                val mainText = activity.binding.tvIntroMainText as TextView
                CallUtils.highlightSubstring(
                    activity,
                    mainText,
                    R.string.welcome_message,
                    R.string.highlight_dialer
                )
                (activity.binding.textSecond as TextView).text =
                    activity.getString(R.string.use_dialer)
                (activity.binding.button as TextView).text =
                    activity.getString(R.string.next)
                (activity.binding.button as TextView).setBackgroundTintList(null)
                (activity.binding.button as TextView).setTextColor(
                    ContextCompat.getColor(activity, R.color.black_to_white)
                )
            }

            1 -> {
                val mainText = activity.binding.tvIntroMainText as TextView
                CallUtils.highlightSubstring(
                    activity,
                    mainText,
                    R.string.text_contact_main,
                    R.string.highlight_contact
                )
                (activity.binding.textSecond as TextView).text =
                    activity.getString(R.string.phone_dialer_about)
                (activity.binding.button as TextView).text =
                    activity.getString(R.string.next)
                (activity.binding.button as TextView).setBackgroundTintList(null)
                (activity.binding.button as TextView).setTextColor(
                    ContextCompat.getColor(activity, R.color.black_to_white)
                )
            }

            2 -> {
                val mainText = activity.binding.tvIntroMainText as TextView
                CallUtils.highlightSubstring(
                    activity,
                    mainText,
                    R.string.text_contact_main_last,
                    R.string.highlight_contact_last
                )
                (activity.binding.textSecond as TextView).text =
                    activity.getString(R.string.qqq_contact_dialer_about)
                (activity.binding.button as TextView).text =
                    activity.getString(R.string.get_started)

                // The last page fills the button with light_blue and swaps the text to
                // white_to_black, and both are reset again on pages 0 and 1.
                val primaryColor = ContextCompat.getColor(activity, R.color.light_blue)
                (activity.binding.button as TextView).setBackgroundTintList(
                    ColorStateList.valueOf(primaryColor)
                )
                (activity.binding.button as TextView).setTextColor(
                    ContextCompat.getColor(activity, R.color.white_to_black)
                )
            }
        }

        // Slide-in animation for text layout
        val textLayout = activity.binding.llTextLayout as LinearLayout
        // The start offset is 30 percent of the layout width to the left; for example, a 1000 px
        // wide layout starts at -300 px and slides to 0. Before the layout is measured its width
        // is 0, so the text then only fades in.
        val slideDistance = -(textLayout.width * 0.3f)
        // Setting the starting values first makes every page change replay the effect from the
        // hidden, shifted position.
        textLayout.alpha = 0f
        textLayout.translationX = slideDistance

        // With a single target value, ObjectAnimator animates from the current translationX, which
        // is the offset just set, to 0.
        val translateX = ObjectAnimator.ofFloat(textLayout, "translationX", -0f)
        translateX.duration = 600L

        val fadeIn = ObjectAnimator.ofFloat(textLayout, "alpha", 1f)
        fadeIn.duration = 600L

        // playTogether runs the 600 ms slide and the 600 ms fade in parallel, so the text reaches
        // full opacity just as it lands in place.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateX, fadeIn)
        animatorSet.start()
    }
}
