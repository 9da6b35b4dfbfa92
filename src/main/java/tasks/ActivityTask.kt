package tasks

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity

/**
 * Screen steps posted to a later frame. Kind 9 (NewMainActivity) shows the restored page once the
 * pager is laid out; kind 10 (SplashActivity, two seconds after the splash starts) opens the next
 * screen unless the splash is already gone.
 */
class ActivityTask(private val activity: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val main = activity as NewMainActivity
                main.binding.viewPager.setCurrentItem(main.scrollPosition, false)
            }
            else -> {
                val splash = activity as SplashActivity
                if (!splash.isFinishing) splash.launchNextActivity(1)
            }
        }
    }
}
