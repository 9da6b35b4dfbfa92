package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportContactsCollector(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while exportContacts emits. Each value goes to ExportSelectorFlowCollector kind 0.
     */
    suspend fun collect() {
        activity.viewModel.selectedCount
            .collect(ExportStateEmitter(activity, 0))
    }
}
