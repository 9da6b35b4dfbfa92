package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportStatusCollector(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while exportCount emits. Each value goes to ExportStateEmitter kind 3.
     */
    suspend fun collect() {
        activity.viewModel.exportCount
            .collect(ExportStateEmitter(activity, 3))
    }
}
