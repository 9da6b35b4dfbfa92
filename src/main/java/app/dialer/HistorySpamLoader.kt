package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistorySpamLoader(
    private val activity: UpdatedHistoryActivity
) {
    /**
     * The spam lookup runs on the caller's dispatcher and needs a call log number; the result is
     * shown on the main thread.
     */
    suspend fun run() {

        val spamList = activity.viewModel.spamCheckCall(
            activity.callLogItem?.number!!
        )

        withContext(Dispatchers.Main) {
            BlockToast(activity, spamList).run()
        }
    }
}
