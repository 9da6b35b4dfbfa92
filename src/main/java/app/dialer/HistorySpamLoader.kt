/*
 * Runs the view model's spam check for the current call log number and hands the result to
 * BlockToast on the main thread.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class HistorySpamLoader(
    private val activity: UpdatedHistoryActivity
) {
    suspend fun run() {

        // The number is asserted non-null, so a missing item or number throws NullPointerException
        // before any check runs.
        val spamList = activity.getViewModel().spamCheckCall(
            activity.callLogItem?.number!!
        )

        withContext(Dispatchers.Main) {
            (BlockToast(null, activity, spamList) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
