package pager

import androidx.viewpager2.widget.ViewPager2
import app.dialer.ui.BaseMainFragment
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity

/**
 * Page changes of the main pager (kind 1): remembers the page, checks its bottom tab, closes an
 * open search and makes the page's fragment the search target.
 */
class PageChangeCallback(private val activity: NewMainActivity, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.scrollPosition = position
        val menu = activity.binding.bottomNav.menu
        if (position < menu.size()) menu.getItem(position).isChecked = true
        if (activity.searchOpen) activity.closeSearch(true)
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$position")
        if (fragment is BaseMainFragment) activity.onFragmentSelected(fragment)
    }
}
