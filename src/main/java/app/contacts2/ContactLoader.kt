/*
 * Loads phone-number rows from the contacts provider, optionally limited to one account type
 * and/or account name and sorted by a user preference, and reduces them to one ContactDetails per
 * contact ID. The filters become a parameterised selection. The cursor is walked once, using a map
 * of IDs already seen. The finished list goes with the callback, tag and context to
 * ContactSyncCoroutine on the main dispatcher. Only that last step changes dispatcher, so the
 * caller picks the thread the query runs on.
 */
package app.contacts2

import android.content.Context
import android.provider.ContactsContract
import android.util.Log
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactLoader(
    private val accountType: String,
    private val accountName: String,
    private val context: Context,
    private val callback: (List<ContactDetails>) -> Unit,
    private val tag: String
) {
    suspend fun execute() {
        val contactList = mutableListOf<ContactDetails>()
        // Keys are contact IDs already added. A contact with several numbers yields several rows,
        // and only the first one in sort order is kept.
        val duplicateCheckMap = HashMap<String, Boolean>()
        val phoneContent = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_SOURCE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE
        )

        // Build the query selection and arguments based on the account filters
        val selection = StringBuilder()
        val selectionArgs = mutableListOf<String>()

        // An empty string means no filter on that column. For example, accountType "com.google"
        // with accountName "" gives the selection RawContacts.ACCOUNT_TYPE = ? with the args
        // ["com.google"].
        if (accountType.isNotEmpty()) {
            selection.append("${ContactsContract.RawContacts.ACCOUNT_TYPE} = ?")
            selectionArgs.add(accountType)
        }

        if (accountName.isNotEmpty()) {
            // The AND is needed only when the type clause was added first, and args are added in
            // the same order as their placeholders.
            if (selection.isNotEmpty()) selection.append(" AND ")
            selection.append("${ContactsContract.RawContacts.ACCOUNT_NAME} = ?")
            selectionArgs.add(accountName)
        }

        // Convert built selection and args to final parameter form
        val whereClause = if (selection.isNotEmpty()) selection.toString() else null
        // With neither filter set, both values become null and the query returns phone rows from
        // every account.
        val whereArgs = if (selectionArgs.isNotEmpty()) selectionArgs.toTypedArray() else null

        // Determine the sort preference dynamically
        val sortingInfo = CallUtils.getSortingPreference()

        val sortField = sortingInfo.first  // Extract sort field
        val sortOrder = sortingInfo.second  // Extract sort order
        Log.d("ContactHelper", "Sort field: $sortField, Sort order: $sortOrder")


// Apply the dynamic sort to the query
        val sortOrderString =
            "${sortField} COLLATE NOCASE ${sortOrder}"
        val contactQueryCursor =
            context.contentResolver.query(
                phoneContent,
                projection,
                whereClause,
                whereArgs,
                sortOrderString
            )


        contactQueryCursor?.use { phoneCursor ->
            val idIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val nameIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val photoUriIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
            val altNameIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE)
            val nameSourceIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_SOURCE)
            val phoneNumberIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            while (phoneCursor.moveToNext()) {
                // Null columns become empty strings, so every row with a null ID shares the key ""
                // and only the first of those rows is kept.
                val contactID = phoneCursor.getString(idIndex) ?: ""
                val name = phoneCursor.getString(nameIndex) ?: ""
                val photoUri = phoneCursor.getString(photoUriIndex) ?: ""
                val altName = phoneCursor.getString(altNameIndex) ?: ""
                val nameSource = phoneCursor.getString(nameSourceIndex) ?: ""
                val phoneNumber = phoneCursor.getString(phoneNumberIndex) ?: ""

                if (!duplicateCheckMap.containsKey(contactID)) {
                    Log.d("ContactDetailActivity", "fetchContacts: name == $name, id == $contactID")
                    contactList.add(
                        ContactDetails(
                            id = contactID,
                            photo = photoUri,
                            name = name,
                            number = phoneNumber,
                            surname = altName,
                            nickName = nameSource
                        )
                    )
                    duplicateCheckMap[contactID] = true
                }
            }
        }

        withContext(Dispatchers.Main) {
            (ContactSyncCoroutine(callback, tag, context, contactList, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

}
