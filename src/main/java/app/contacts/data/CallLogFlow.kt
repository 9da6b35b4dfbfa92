/*
 * Reads the call log entries for one phone number, newest first, and emits them once as a list of
 * CallLogItem. collect queries the provider, maps each row, then emits a single list, which is
 * empty when there is no cursor or no matching row.
 */
package app.contacts.data

import android.provider.CallLog
import app.contacts.ContactRepository
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import kotlinx.coroutines.flow.FlowCollector

class CallLogFlow(
    private val context: ContactRepository,
    private val number: String,
    private val limited: Boolean
) {
    suspend fun collect(collector: FlowCollector<List<CallLogItem>>) {
        val logs = ArrayList<CallLogItem>()
        // The selection compares the stored NUMBER with the argument for equality, and the sort
        // puts the most recent call first.
        val cursor = context.context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(
                CallLog.Calls._ID, CallLog.Calls.NUMBER,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE
            ),
            "${CallLog.Calls.NUMBER} = ?", arrayOf(number), "${CallLog.Calls.DATE} DESC"
        )
        cursor?.use { c ->
            val idIdx = c.getColumnIndex(CallLog.Calls._ID)
            val durIdx = c.getColumnIndex(CallLog.Calls.DURATION)
            val dateIdx = c.getColumnIndex(CallLog.Calls.DATE)
            val typeIdx = c.getColumnIndex(CallLog.Calls.TYPE)
            var count = 0
            while (c.moveToNext()) {
                logs.add(CallLogItem(c.getString(idIdx) ?: "", name = "", number = number,
                    duration = c.getString(durIdx) ?: "", dateMillis = c.getLong(dateIdx), callType = c.getInt(typeIdx),
                    ))
                // With limited set, count rises after each added row and the loop stops once four
                // items are held. Without it, the short-circuit skips the increment and every row
                // is read.
                if (limited && ++count >= 4) break
            }
        }
        collector.emit(logs)
    }
}
