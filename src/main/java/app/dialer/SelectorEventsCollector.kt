package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity

class SelectorEventsCollector(
    private val activity: ExportContactSelectorActivity,
) {

    /**
     * Suspends while exportFlow emits. Each value goes to ExportStateEmitter kind 1.
     */
    suspend fun collect() {
        activity.getViewModel().exportFlow
            .collect(ExportStateEmitter(activity, 1))
    }
}
