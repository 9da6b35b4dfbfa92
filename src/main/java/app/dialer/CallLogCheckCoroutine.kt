package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

import app.databinding.PhotoGridBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the number of the shown call log item through the history view model
 * and hands the result to [callLogStatusBlock] on the main thread.
 */
suspend fun callLogCheckCoroutine(activity: UpdatedHistoryActivity, binding: PhotoGridBinding) {
    val log = activity.callLogItem
    // A missing item or number counts as false, and loadHistory is not called.
    val hasCall = log?.number?.let { activity.viewModel.loadHistory(it) } ?: false
    // The block runs on the main thread because it updates the binding's views.
    withContext(Dispatchers.Main) {
        callLogStatusBlock(binding, hasCall)
    }
}
