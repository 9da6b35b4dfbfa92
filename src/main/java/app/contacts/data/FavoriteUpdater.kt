/*
 * Sets the starred column of one contact through the content resolver and emits true only when the
 * update reports at least one changed row. The starred string is written as given.
 */
package app.contacts.data

import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import android.util.Log
import calllog.CallLogRepository
import kotlinx.coroutines.flow.FlowCollector

class FavoriteUpdater(
    private val dataSource: CallLogRepository,
    private val contactId: String,
    private val starred: String
) {

    suspend fun update(collector: FlowCollector<Boolean>) {
        var success = false

        // Any exception, such as a non-numeric contactId failing toLong, is logged and leaves
        // success false.
        try {
            val uri = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI,
                contactId.toLong()
            )

            val values = ContentValues()
            values.put(ContactsContract.Contacts.STARRED, starred.toString())

            val rowsUpdated = dataSource.context.contentResolver.update(
                uri,
                values,
                null,
                null
            )

            // A count of zero leaves success false.
            if (rowsUpdated > 0) {
                success = true
            }
        } catch (e: Exception) {
            Log.e("ContactDataSource", "Error updating favorite status", e)
        }

        collector.emit(success)
    }
}
