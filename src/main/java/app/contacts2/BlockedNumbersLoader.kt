/*
 * Reads each number from the system's blocked-number list, pairs it with a contact name looked up
 * through CallUtils, and appends the pairs to the list the caller supplied. The query runs on
 * whatever context execute is called from. Only the final hand-off to BlockedNumbersSaveCoroutine,
 * which gets the callback and the filled list, switches to the main dispatcher.
 */
package app.contacts2

import android.content.Context
import android.provider.BlockedNumberContract
import android.util.Log
import com.zentarel.phonecontacts.call.dialer.modelClass.BlockedNumbers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockedNumbersLoader(
    private val context: Context,
    private val blockedList: MutableList<BlockedNumbers>,
    private val callback: (List<BlockedNumbers>) -> Unit
)
{
    suspend fun execute() {
        try {
            val cursor = context.contentResolver.query(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                arrayOf(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER),
                null,
                null,
                null
            )
            if (cursor == null) {
                Log.e("RecentHelper", "getBlockedContacts: cursor is null")
            } else {
                cursor.use { cursor1 ->
                    val phoneNumberColumnIndex =
                        cursor1.getColumnIndex(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER)

                    while (cursor1.moveToNext()) {
                        val phoneNumber = cursor1.getString(phoneNumberColumnIndex)
                        var contactName = CallUtils.getContactNameByNumber(context, phoneNumber)
                        // Entries are appended rather than replacing the list, so anything already
                        // in the caller's list stays ahead of the new rows.
                        blockedList.add(BlockedNumbers(contactName, phoneNumber))
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("RecentHelper", "getBlockedContacts: ${e.message}")
        }

        // This is reached even after a logged query failure, so the callback path still gets
        // whatever was collected.
        withContext(Dispatchers.Main) {
            (BlockedNumbersSaveCoroutine(callback, blockedList, null) as suspend CoroutineScope.() -> Unit)(this)
        }

    }
}
