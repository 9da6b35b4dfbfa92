/*
 * Collects the view model's historyFlow into HistoryUpdateCollector mode 0, which rebuilds the
 * history list on each emission. It can be invoked as a suspend lambda, and the Continuation
 * argument is ignored.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HistoryFlowStarter(
    private val activity: UpdatedHistoryActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: UpdatedHistoryActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        activity.getViewModel().historyFlow.collect(HistoryUpdateCollector(activity, 0))
    }
}
