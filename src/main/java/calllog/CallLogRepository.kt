/*
 * Reads and writes the phone's call log and blocked numbers through the content resolver. Block
 * and unblock run one provider operation per number and fold the results into one Boolean. Call
 * history comes from one shared query that maps each call-log row to a CallLogItem, newest first.
 * getCallLogs first gathers a contact's numbers and then matches calls against them.
 */
package calllog

import android.content.ContentValues
import android.content.Context
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.util.Log
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

/**
 * Call-log and blocked-number store of the view models (CallLogViewModel, HistoryViewModel,
 * ContactsViewModel, ContactListViewModel, FavouriteViewModel); context is the application context.
 */
class CallLogRepository(val context: Context) {

    /**
     * Whether the number is in the system's blocked numbers (readable by the default dialer only).
     */
    fun isNumberBlocked(number: String): Boolean = CallUtils.isNumberBlocked(context, number)

    /**
     * Adds each number to the system's blocked numbers; true when every insert succeeded.
     */
    fun blockNumbers(numbers: List<String>): Boolean {
        // Starts true, so an empty list reports success.
        var allBlocked = true
        for (number in numbers) {
            // blocked is computed before the fold, so every number is tried even after an earlier
            // failure.
            val blocked = try {
                val values = ContentValues()
                values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
                context.contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values) != null
            } catch (e: Exception) {
                // An exception counts as that number failing, and the loop goes on.
                Log.e(TAG, "blockNumbers: ${e.message}")
                false
            }
            allBlocked = allBlocked && blocked
        }
        return allBlocked
    }

    /**
     * Removes each number from the system's blocked numbers; true when a row was removed for
     * every number.
     */
    fun unblockNumbers(numbers: List<String>): Boolean {
        var allUnblocked = true
        for (number in numbers) {
            val removed = try {
                // Only rows whose stored original number equals the text exactly are removed; a
                // number saved in another format deletes nothing and so reports false.
                context.contentResolver.delete(
                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?",
                    arrayOf(number)
                ) > 0
            } catch (e: Exception) {
                Log.e(TAG, "unblockNumbers: ${e.message}")
                false
            }
            allUnblocked = allUnblocked && removed
        }
        return allUnblocked
    }

    /**
     * Every call with the number, newest first.
     */
    fun getCallHistory(number: String): List<CallLogItem> =
        queryCalls(CallLog.Calls.NUMBER + " = ?", arrayOf(number))

    /**
     * Shared by both history lookups: selection and args go to the provider unchanged, and rows
     * come back sorted by date, newest first.
     */
    private fun queryCalls(selection: String, args: Array<String>): List<CallLogItem> {
        val logs = ArrayList<CallLogItem>()
        // A null cursor yields an empty list.
        val cursor = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(
                CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE,
                CallLog.Calls.PHONE_ACCOUNT_ID
            ),
            selection, args, CallLog.Calls.DATE + " DESC"
        ) ?: return logs
        // use closes the cursor even when a column lookup throws.
        cursor.use { c ->
            val idIdx = c.getColumnIndexOrThrow(CallLog.Calls._ID)
            val numberIdx = c.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
            val nameIdx = c.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
            val durationIdx = c.getColumnIndexOrThrow(CallLog.Calls.DURATION)
            val typeIdx = c.getColumnIndexOrThrow(CallLog.Calls.TYPE)
            val dateIdx = c.getColumnIndexOrThrow(CallLog.Calls.DATE)
            val accountIdx = c.getColumnIndexOrThrow(CallLog.Calls.PHONE_ACCOUNT_ID)
            while (c.moveToNext()) {
                // Null text columns become empty strings; the phone account id stays nullable.
                logs.add(
                    CallLogItem(
                        id = c.getString(idIdx) ?: "",
                        name = c.getString(nameIdx) ?: "",
                        number = c.getString(numberIdx) ?: "",
                        duration = c.getString(durationIdx) ?: "",
                        callType = c.getInt(typeIdx),
                        dateMillis = c.getLong(dateIdx),
                        phoneAccountId = c.getString(accountIdx)
                    )
                )
            }
        }
        return logs
    }

    companion object {
        private const val TAG = "CallLogRepository"

        /**
         * The calls with any number of the contact, newest first.
         */
        @JvmStatic
        fun getCallLogs(repository: CallLogRepository, contactId: String): List<CallLogItem> {
            val numbers = ArrayList<String>()
            // A null cursor leaves numbers empty.
            repository.context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(contactId),
                null
            )?.use { c ->
                while (c.moveToNext()) {
                    // Duplicates are dropped by exact text only, so two spellings of one number
                    // both stay; the comparison below treats them alike.
                    c.getString(0)?.let { if (it !in numbers) numbers.add(it) }
                }
            }
            // With no numbers the call log is not queried at all. Otherwise every call with a
            // number is loaded and filtered in memory, which keeps the newest-first order.
            if (numbers.isEmpty()) return emptyList()
            // Numbers match as the phone compares them, so a saved "555-0101" finds calls from "5550101".
            return repository.queryCalls(CallLog.Calls.NUMBER + " IS NOT NULL", emptyArray())
                .filter { call -> numbers.any { PhoneNumberUtils.compare(it, call.number) } }
        }
    }
}
