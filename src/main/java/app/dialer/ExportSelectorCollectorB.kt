package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportSelectorCollectorB(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while exportFlow emits. Each value (the no-contacts signal) goes to
     * ExportStateEmitter kind 1.
     */
    suspend fun collect() {
        activity.viewModel.exportFlow
            .collect(ExportStateEmitter(activity, 1))
    }
}
