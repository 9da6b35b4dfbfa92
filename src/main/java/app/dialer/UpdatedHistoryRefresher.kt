package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

class UpdatedHistoryRefresher(private val activity: UpdatedHistoryActivity) {

    suspend fun run() {
        // Collects callHistory until cancelled; tag 1 tells this source apart from historyUpdates,
        // which passes 2.
        activity.viewModel.callHistory.collect(UpdatedHistoryFlowCollector(activity, 1))
    }
}
