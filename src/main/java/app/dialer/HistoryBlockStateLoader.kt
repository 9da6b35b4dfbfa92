/*
 * Gets a Boolean state for the shown call log number from loadHistory and passes it, on the main
 * thread, to EmailIntentCoroutine. The class can be run directly or invoked as a suspend lambda on
 * a scope; the constructor that takes a Continuation ignores it.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HistoryBlockStateLoader(
    private val activity: UpdatedHistoryActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: UpdatedHistoryActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val blockState = activity.callLogItem?.number?.let {
            // With no call log item or no number, the state is false and loadHistory is not
            // called.
            activity.getViewModel().loadHistory(it) as Boolean
        } ?: false

        withContext(Dispatchers.Main) {
            (EmailIntentCoroutine(null, activity, blockState) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
