/*
 * Deletes every call-log row whose number column exactly equals the given string, clears the view
 * model's log, and reports the result on the main thread.
 */
package app.calls.jobs

import android.content.Context
import android.provider.CallLog
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCallLogTask(
    private val viewModel: CallLogViewModel,
    private val number: String,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        // Success means at least one row was removed, so a number with no matching rows yields
        // false.
        val success = (viewModel.dataSource.context as Context)
            .contentResolver.delete(CallLog.Calls.CONTENT_URI, "number = ?", arrayOf(number)) > 0
        viewModel.clearLog()
        withContext(Dispatchers.Main) { callback(success) }
    }
}
