/*
 * Reads the phone data table once and builds one ContactDetails per contact id, keeping the first
 * row seen for each. Rows arrive ordered by the user's sorting preference, so that order decides
 * which number is kept. Errors are only logged. The collector always receives the list, which may
 * be empty or partial.
 */
package app.contacts.data

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import android.util.Log
import app.contacts.ContactRepository
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.flow.FlowCollector

class ContactFetcher(
    private val resolverOwner: ContactRepository
) {
    suspend fun fetch(collector: FlowCollector<List<ContactDetails>>) {
        val uniqueContacts = ArrayList<ContactDetails>()
        val seenIds = HashSet<String>()

        try {
            // The resolver is taken from the repository's context.
            val resolver: ContentResolver = resolverOwner.context.getContentResolver()
            val projection = arrayOf(
                "contact_id",
                "display_name",
                "photo_uri",
                "data1",
                "display_name_source",
                "display_name_alt"
            )
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            // The preference pair's first and second values are joined around COLLATE NOCASE, so
            // sorting ignores letter case.
            val sortOrder = CallUtils.getSortingPreference().first +
                " COLLATE NOCASE " +
                CallUtils.getSortingPreference().second

            // The Phone table has one row per number, so a contact with several numbers appears in
            // several rows.
            val cursor: Cursor? = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )

            if (cursor != null) {
                cursor.use {
                    // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
                    // That lands in the generic catch and leaves the list empty.
                    val idIdx = it.getColumnIndexOrThrow("contact_id")
                    val nameIdx = it.getColumnIndexOrThrow("display_name")
                    val photoIdx = it.getColumnIndexOrThrow("photo_uri")
                    val numberIdx = it.getColumnIndexOrThrow("data1")
                    val sourceIdx = it.getColumnIndexOrThrow("display_name_source")
                    val altIdx = it.getColumnIndexOrThrow("display_name_alt")

                    while (it.moveToNext()) {
                        val contactId = it.getString(idIdx)
                        // Rows with a null id are skipped. A repeated id is dropped, so each
                        // contact keeps only the number from its first row in sort order.
                        if (contactId != null && !seenIds.contains(contactId)) {
                            // Null columns become empty strings, so no ContactDetails field is
                            // null.
                            val name = it.getString(nameIdx) ?: ""
                            val photo = it.getString(photoIdx) ?: ""
                            val number = it.getString(numberIdx) ?: ""
                            val displaySource = it.getString(sourceIdx) ?: ""
                            val displayAlt = it.getString(altIdx) ?: ""

                            // display_name_source is stored in nickName and display_name_alt in
                            // surname.
                            val contact = ContactDetails(
                                id = contactId,
                                photo = photo,
                                nickName = displaySource,
                                surname = displayAlt,
                                name = name,
                                number = number
                            )
                            uniqueContacts.add(contact)
                            seenIds.add(contactId)
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e("getContacts", "Permission denied for reading contacts", e)
        } catch (e: Exception) {
            Log.e("getContacts", "Unexpected error while fetching contacts", e)
        }

        // If an exception stops the loop partway, cursor.use still closes the cursor, and the
        // contacts gathered before it are emitted.
        collector.emit(uniqueContacts)
    }
}
