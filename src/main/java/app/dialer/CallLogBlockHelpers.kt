package app.dialer

import android.widget.TextView
import calllog.CallLogRepository
import com.google.android.gms.internal.ads.Ub
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

/**
 * Helpers of the number-history screen's block menu (callLogBlockCheck, callLogLookupCheck).
 */

/** Whether the number is in the system's blocked-number list. Runs a provider query: call off the main thread. */
fun isBlockedInCallLog(repository: CallLogRepository, number: String): Boolean =
    repository.isNumberBlocked(number)

/**
 * The popup's block option says "unblock" when the number is blocked; otherwise it keeps the
 * label from the layout.
 */
fun UpdatedHistoryActivity.setUiCallLogBlock(isBlocked: Boolean, ub: Ub) {
    if (isBlocked) {
        (ub.F as TextView).text = getString(R.string.unblock_number)
    }
}

/** Unblocks the numbers; true when the provider removed them. Call off the main thread. */
fun isInList(numbers: List<String>, repository: CallLogRepository): Boolean =
    repository.unblockNumbers(numbers)

/** Reports the unblock result with UnblockToast ("UnBlocked" or a failure message). */
fun UpdatedHistoryActivity.showUnblockToast(unblocked: Boolean) {
    UnblockToast(null, this, unblocked).invoke(null, null)
}
