/*
 * Queries phone rows whose display name is null, empty or equal to the number, and appends a
 * ContactDetails per row to the given list without clearing it. Any exception is logged and
 * swallowed, so rows added before a failure stay. The callback then gets that same list on the
 * main thread.
 */
package app.dialer

import android.provider.ContactsContract
import android.util.Log
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun unnamedContactsFetcher(activity: UnnamedContactActivity, contacts: MutableList<ContactDetails>, callback: (MutableList<ContactDetails>) -> Unit) {
        try {
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            // A row matches if its name is missing or empty, or if the name merely repeats the
            // number; nothing is bound, so selectionArgs stays null.
            val selection = """
            (${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} IS NULL OR ${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} = '') 
            OR ${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} = ${ContactsContract.CommonDataKinds.Phone.NUMBER}
        """.trimIndent()
            val selectionArgs = null
            val cursor = activity.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor == null) {
                Log.e("UnnamedContactActivity", "fetchUnnamedContacts: cursor is null")
            } else {
                // use closes the cursor even if reading a row throws.
                cursor.use {
                    // Rows are per phone number, so a contact with several numbers adds several
                    // entries with the same id.
                    while (it.moveToNext()) {
                        val contactId =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                        val name =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val phoneNumber =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))

                        // Log the details
                        Log.d(
                            "UnnamedContactActivity",
                            "fetchUnnamedContacts: $contactId name: $name number: $phoneNumber"
                        )

                        // Create the contact details and add them to the contacts list
                        val contact = ContactDetails(
                            id = contactId,
                            name = name,
                            number = phoneNumber
                        )
                        contacts.add(contact)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("UnnamedContactActivity", "fetchUnnamedContacts: ${e.message}")
        }
        // This sits outside the try, so it runs after success, a null cursor or a failure alike,
        // passing the caller's own list as changed in place.
        withContext(Dispatchers.Main) { callback(contacts) }
}
