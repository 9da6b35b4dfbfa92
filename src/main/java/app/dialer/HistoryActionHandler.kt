package app.dialer

import androidx.lifecycle.lifecycleScope
import app.databinding.PhotoGridBinding
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callbacks of UpdatedHistoryActivity, chosen by kind. Kind 0 is the lazy initializer of the screen's
 * binding. The confirmations of its menu run 3 (unblock the number), 4 (block it) and 5 (delete its
 * calls); after a block or an unblock the screen's block icon shows the number's new state.
 */
class HistoryActionHandler(
    private val activity: UpdatedHistoryActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            3 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.callLogLookupCheck()
                callLogSyncCoroutine(activity)
            }
            4 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                HistorySpamLoader(activity).run()
                callLogSyncCoroutine(activity)
            }
            5 -> activity.lifecycleScope.launch(block = LoadNumberHistory(activity, null) as suspend CoroutineScope.() -> Unit)
            else -> return PhotoGridBinding.inflate(activity.layoutInflater)
        }
        return Unit
    }
}
