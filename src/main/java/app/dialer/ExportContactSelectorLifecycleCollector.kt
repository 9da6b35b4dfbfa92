/*
 * Runs ExportContactsSetup with the given time and place each time the activity reaches STARTED,
 * and cancels it when the activity drops below STARTED. The collect call suspends until the
 * lifecycle is destroyed.
 */
package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportContactSelectorLifecycleCollector(private val activity: ExportContactSelectorActivity, private val time: String?, private val place: String?) {

    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ExportContactsSetup(activity, time, place, null).invoke(this, null)
        }
    }

}
