/*
 * Reads contacts that have no phone number from the contacts Data table and adds each one once to
 * the caller's list as ContactDetails. It then hands that list to the callback on the main thread.
 * The list is changed in place, so the caller's own list gets the new entries. Query and parsing
 * errors are only logged, and the callback still gets whatever the list holds by then. run must be
 * called from a coroutine that can switch to the main dispatcher.
 */
package app.dialer

import android.provider.ContactsContract
import android.util.Log

import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactSaveCoroutine(
    private val activity: NoNumberActivity,
    private val list: MutableList<ContactDetails>,
    private val callback: (List<ContactDetails>) -> Unit,
) {

    suspend fun run() {
        try {
            val cursor = activity.contentResolver.query(
                ContactsContract.Data.CONTENT_URI, arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.Contacts.DISPLAY_NAME
                ),
                "${ContactsContract.Contacts.HAS_PHONE_NUMBER} = 0",
                null,
                null
            )
            if (cursor != null) {
                cursor.use {
                    val contactIdIdx =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    val displayNameIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        // A null id or name becomes an empty string, so every null-id row after
                        // the first is dropped by the duplicate check below.
                        val id = cursor.getString(contactIdIdx) ?: ""
                        val name = cursor.getString(displayNameIdx) ?: ""
                        // Data has a row per item of the contact (name, email, ...): list each contact once.
                        if (list.any { it.id == id }) continue
                        list.add(
                            ContactDetails(
                                id = id,
                                name = name
                            )
                        )
                    }
                }
            } else {
                Log.d("NoNumberActivity", "fetchContactsWithoutNumbers: cursor is null")
            }
        } catch (e: Exception) {
            Log.e("NoNumberActivity", "fetchContactsWithoutNumbers: ${e.message}")
        }
        // This sits outside the try, so the callback runs even when the query throws or the cursor
        // is null.
        withContext(Dispatchers.Main) {
            callback.invoke(list)
        }
    }
}
