package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

class UpdatedHistoryCoroutine(private val activity: UpdatedHistoryActivity) {

    suspend fun run() {
        // Tag 2 marks historyUpdates; callHistory feeds the same collector with 1.
        activity.viewModel.historyUpdates.collect(UpdatedHistoryFlowCollector(activity, 2))
    }
}
