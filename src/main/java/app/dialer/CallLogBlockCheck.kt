/*
 * Checks off the main thread whether the shown call log number is blocked, then passes the answer
 * and ub to setUiCallLogBlock on the main thread.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.google.android.gms.internal.ads.Ub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdatedHistoryActivity.callLogBlockCheck(ub: Ub) {
    val historyViewModel = viewModel
    // Throws if callLogItem or its number is null.
    val number = callLogItem?.number!!
    val repository = historyViewModel.callRepository
    val isBlocked =
        withContext(Dispatchers.IO) { isBlockedInCallLog(repository, number) }
    withContext(Dispatchers.Main) {
        setUiCallLogBlock(isBlocked, ub)
    }
}
