/*
 * Sets a contact's custom ringtone URI in the contacts provider and emits whether any row changed.
 */
package app.contacts.data

import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import app.contacts.ContactRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.updateRingtone(
    repository: ContactRepository, contactId: String, ringtoneUri: Uri
) {
    // On Contacts.CONTENT_URI, _id is the contact id, so only that contact's row is targeted.
    val where = "_id = ?"
    val whereArgs = arrayOf(contactId)
    var fetchSuccess = false
    try {
        val values = ContentValues().apply {
            put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString())
        }
        // update returns the number of rows changed. Zero rows, or an exception, leave false to be
        // emitted.
        fetchSuccess = repository.context.contentResolver.update(
            ContactsContract.Contacts.CONTENT_URI,
            values,
            where,
            whereArgs
        ) > 0

    } catch (e: Exception) {
        Log.e("ContactDataSource", "Error updating ringtone", e)
    }
    emit(fetchSuccess)
}
