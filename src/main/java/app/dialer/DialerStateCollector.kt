/*
 * Collects the view model's suggestions flow into a FlowEmitter in mode 0, suspending while
 * collecting.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity

class DialerStateCollector(
    private val activity: DialerActivity
) {
    suspend fun run() {

        activity.viewModel.suggestions.collect(FlowEmitter(activity, 0))
    }
}
