/*
 * Acts as a suspend function object that collects the view model's filterFlow into a
 * HistoryUpdateCollector with id 1. invoke ignores the given scope, and the extra constructor
 * drops its continuation.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UpdatedHistoryRefresher(private val activity: UpdatedHistoryActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: UpdatedHistoryActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // run stays suspended for as long as the flow keeps emitting.
        activity.getViewModel().filterFlow.collect(HistoryUpdateCollector(activity, 1))
    }
}
