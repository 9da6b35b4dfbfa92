package app.callbacks

import app.contacts2.CallUtils
import androidx.fragment.app.Fragment

/**
 * What a tap on a recent-call row of AfterCallRecentAdapter does with the row's number (the
 * adapter's kind 0 click listener invokes it once a SIM is ready). Kind 1 (ContactListFragment)
 * calls the number. Also imported as callbacks.ItemActionListener.
 */
class RecentCallClickAction(private val target: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(number: String) {
        when (kind) {
            else -> {
                val fragment = target as Fragment
                CallUtils.placeCall(fragment.requireContext(), number)
            }
        }
    }
}
