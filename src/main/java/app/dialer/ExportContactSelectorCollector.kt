/*
 * Suspends while it collects the view model's export state flow into an ExportStateEmitter created
 * with mode 4.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class ExportContactSelectorCollector(private val activity: ExportContactSelectorActivity) {

    suspend fun collect() {
        activity.viewModel.exportStateFlow.collect(ExportStateEmitter(activity, 4))
    }

}
