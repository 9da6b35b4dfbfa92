package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportSelectionCollector(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while isExporting emits. Each value goes to ExportStateEmitter kind 2.
     */
    suspend fun collect() {
        activity.viewModel.isExporting
            .collect(ExportStateEmitter(activity, 2))
    }
}
