package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

class UpdatedHistoryLifecycleCollector(private val activity: UpdatedHistoryActivity) {

    suspend fun run() {
        // The init coroutine is cancelled when the activity stops and launched again on each
        // restart, not just once.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UpdatedHistoryInitCoroutine(activity).run()
        }
    }
}
