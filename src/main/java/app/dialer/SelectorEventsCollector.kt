package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class SelectorEventsCollector(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while selectorEvents emits. Each value goes to ExportSelectorFlowCollector kind 1.
     */
    suspend fun collect() {
        activity.getViewModel().exportFlow
            .collect(ExportStateEmitter(activity, 1))
    }
}
