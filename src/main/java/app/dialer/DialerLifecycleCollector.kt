/*
 * Runs DialerLaunchCoroutine each time the activity reaches STARTED and cancels it on stop; run
 * suspends until the lifecycle is destroyed.
 */
package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity

class DialerLifecycleCollector(private val activity: DialerActivity) {

    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DialerLaunchCoroutine(activity, null).invoke(this, null)
        }
    }
}
