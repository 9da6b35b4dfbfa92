package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

class HistoryFlowStarter(
    private val activity: UpdatedHistoryActivity
) {
    suspend fun run() {

        // Collects for as long as historyFlow emits, rebuilding the detail list in mode 0 each
        // time.
        activity.viewModel.historyFlow.collect(HistoryUpdateCollector(activity, 0))
    }
}
