/*
 * Collects the view model's inputFlow into a FlowEmitter in mode 1, suspending while collection
 * lasts.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity

class DialerFlowCollector(
    private val activity: DialerActivity
) {
    suspend fun run() {

        activity.viewModel.inputFlow.collect(FlowEmitter(activity, 1))
    }
}
