/*
 * Runs isInList for the shown number on the IO dispatcher, then passes its answer to
 * showUnblockToast on the main thread.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdatedHistoryActivity.callLogLookupCheck() {
    val historyViewModel = viewModel
    // A one-item list; throws if the number is null.
    val blocked = listOf(callLogItem?.number!!)
    val repository = historyViewModel.callRepository
    val isBlocked = withContext(Dispatchers.IO) { isInList(blocked, repository) }

    withContext(Dispatchers.Main) {
        showUnblockToast(isBlocked)
    }
}
