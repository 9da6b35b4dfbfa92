/*
 * Deletes every call-log row whose number column equals the given string, then reports on the main
 * thread whether at least one row was removed.
 */
package app.calls.jobs

import android.provider.CallLog
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryViewModel.deleteCallLogsByNumber(number: String, onComplete: (Boolean) -> Unit) {
    val rows = callRepository.context.contentResolver.delete(
        CallLog.Calls.CONTENT_URI,
        "number = ?",
        arrayOf(number)
    )
    // Zero deleted rows, as for a number with no entries, reports false.
    val result = rows > 0
    // Report the outcome on the main thread
    withContext(Dispatchers.Main) { onComplete(result) }
}
