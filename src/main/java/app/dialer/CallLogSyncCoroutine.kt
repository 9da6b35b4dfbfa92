package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the number of the shown call log item through the history view model
 * and hands the result to [callLogSyncBlock] on the main thread.
 */
suspend fun callLogSyncCoroutine(activity: UpdatedHistoryActivity) {
    val log = activity.callLogItem
    // A missing item or number counts as false, and loadHistory is not called.
    val hasCall = log?.number?.let { activity.viewModel.loadHistory(it) } ?: false
    // The result is passed to the activity on the main thread.
    withContext(Dispatchers.Main) {
        callLogSyncBlock(activity, hasCall)
    }
}

/**
 * Main-thread part of [callLogSyncCoroutine]: the number's block state goes to the history screen's
 * spam icon, as [callLogStatusBlock] does for callLogCheckCoroutine.
 */
fun callLogSyncBlock(activity: UpdatedHistoryActivity, isBlocked: Boolean) {
    callLogStatusBlock(activity.binding, isBlocked)
}
