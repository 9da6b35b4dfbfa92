package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryBlockStateLoader(
    private val activity: UpdatedHistoryActivity
) {
    suspend fun run() {

        // A missing call log item or number gives false without any lookup; the result is passed
        // to the main thread.
        val blockState = activity.callLogItem?.number?.let {
            activity.viewModel.loadHistory(it)
        } ?: false

        withContext(Dispatchers.Main) {
            EmailIntentCoroutine(activity, blockState).run()
        }
    }
}
