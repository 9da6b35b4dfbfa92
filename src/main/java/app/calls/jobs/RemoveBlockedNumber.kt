/*
 * Deletes the blocked-number entry whose original_number matches and calls clearLog. It then
 * reports on the main thread whether any row was removed.
 */
package app.calls.jobs

import android.content.Context
import android.provider.BlockedNumberContract
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CallLogViewModel.removeBlockedNumber(number: String, onComplete: (Boolean) -> Unit) {
    val blockData = dataSource.context
    // The cast throws ClassCastException when the data source's context is not a Context, before
    // anything is deleted.
    val ctx = blockData as Context
    val rows = ctx.contentResolver.delete(
        BlockedNumberContract.BlockedNumbers.CONTENT_URI,
        "original_number = ?",
        arrayOf(number)
    )
    val deletedResult = rows != 0
    // clearLog runs whether or not a row was removed.
    clearLog()
    // Report the outcome on the main thread
    withContext(Dispatchers.Main) { onComplete(deletedResult) }
}
