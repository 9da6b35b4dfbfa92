package app.dialer.ui

import androidx.fragment.app.Fragment
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import listeners.MainActivityListener
import listeners.MainCommunicator

/**
 * While resumed, a fragment that implements MainActivityListener is the host's listener, and it is
 * cleared on pause. Only the resumed fragment receives calls. Both casts throw unless the host is
 * NewMainActivity.
 */
abstract class BaseMainFragment : Fragment() {
    /**
     * Final so a subclass cannot skip clearing the listener.
     */
    final override fun onPause() {
        super.onPause()
        if (activity != null) {
            // Explicit check: Is 'this' fragment the type we want?
            if (this is MainActivityListener) {
                val hostActivity = activity as NewMainActivity

                // Clear it
                hostActivity.listener = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resumed page is the visible one: the host makes it the search target.
        (activity as? MainCommunicator)?.onFragmentSelected(this)
        if (activity != null) {
            if (this is MainActivityListener) {

                val hostActivity = activity as NewMainActivity

                // Set the listener, casting the fragment to the correct interface type
                hostActivity.listener = this as MainActivityListener
            }
        }
    }
}
