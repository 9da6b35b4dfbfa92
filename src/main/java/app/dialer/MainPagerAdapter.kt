/*
 * Supplies the main activity's pages to a ViewPager2. Both the page count and the fragment at each
 * position come straight from the activity's fragments list, whose elements must be Fragment
 * instances.
 */
package app.dialer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity

class MainPagerAdapter(
    private val activity: NewMainActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return activity.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return activity.fragments[position] as Fragment
    }
}
