/*
 * Loads all starred contacts sorted by display name, ignoring case, and reports progress as
 * UiResult values. collect first emits Loading and queries the contacts provider for rows whose
 * STARRED equals "1". It builds a ContactDetails from the id, name and photo of each row, then
 * emits Success with the list.
 */
package app.contacts.data

import android.database.Cursor
import android.provider.ContactsContract
import calllog.CallLogRepository
import app.contacts2.Empty
import app.contacts2.Loading
import app.contacts2.Success
import app.contacts2.UiResult
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.flow.FlowCollector

class StarredContactsFlow(
    private val context: CallLogRepository
) {
    suspend fun collect(
        collector: FlowCollector<UiResult>
    ) {
        collector.emit(UiResult.Loading)
        try {
            val list = ArrayList<ContactDetails>()
            val cursor: Cursor? = context.context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI,
                    ContactsContract.Contacts.STARRED
                ),
                "${ContactsContract.Contacts.STARRED} = ?",
                arrayOf("1"),
                "${ContactsContract.Contacts.DISPLAY_NAME} COLLATE NOCASE ASC"
            )
            // A null cursor skips this block, so the flow still emits Success with an empty list.
            // Success is also emitted when no contact is starred.
            cursor?.use { c ->
                val idIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                val nameIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                val photoIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_URI)

                while (c.moveToNext()) {
                    val id = c.getString(idIdx)
                    // Missing name or photo values become empty strings.
                    val name = c.getString(nameIdx) ?: ""
                    val photo = c.getString(photoIdx) ?: ""
                    val logs = CallLogRepository.getCallLogs(context, id!!)

                    list.add(
                        ContactDetails(
                            id = id,
                            photo = photo,
                            name = name
                        )
                    )
                }
            }

            collector.emit(Success(list))
        } catch (e: SecurityException) {
            // Only a SecurityException, such as a missing contacts permission, becomes Empty. Any
            // other exception leaves collect after Loading has already been emitted.
            collector.emit(Empty)
        }
    }
}
