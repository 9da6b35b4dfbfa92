/*
 * Adds a number to the system blocked-numbers provider, clears the call log held by the view
 * model, and reports on the main thread whether the insert returned a row URI.
 */
package app.calls.jobs

import android.content.ContentValues
import android.content.Context
import android.provider.BlockedNumberContract
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockNumberTask(
    private val viewModel: CallLogViewModel,
    private val number: String,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        val blocked = try {
            val contentValues = ContentValues().apply { put("original_number", number) }
            (viewModel.dataSource.context as Context).contentResolver
                .insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues) != null
        } catch (e: Exception) {
            // Any exception thrown by the provider is reported as false instead of being rethrown.
            false
        }
        viewModel.clearLog()
        withContext(Dispatchers.Main) { callback(blocked) }
    }
}
