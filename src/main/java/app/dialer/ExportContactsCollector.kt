package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportContactsCollector(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while filteredContacts emits. Each value goes to ExportStateEmitter kind 0.
     */
    suspend fun collect() {
        activity.viewModel.filteredContacts
            .collect(ExportStateEmitter(activity, 0))
    }
}
