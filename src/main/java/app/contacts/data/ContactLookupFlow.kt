/*
 * Looks up the contact that owns a phone number and emits it once as ContactDetails, or null.
 * collect queries the phone-lookup filter URI, reads only the first matching row and fetches an
 * email through ContactRepository.findEmailForContact. It then emits the built object; a missing
 * cursor or an empty result emits null.
 */
package app.contacts.data

import android.net.Uri
import android.provider.ContactsContract
import app.contacts.ContactRepository
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.flow.FlowCollector

class ContactLookupFlow(
    private val context: ContactRepository,
    private val number: String
) {
    suspend fun collect(
        collector: FlowCollector<com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails?>
    ) {
        val resolver = context.context.contentResolver

        // The number is URI-encoded before it is appended, so reserved characters such as '#' stay
        // part of the path segment.
        val cursor = resolver.query(
            Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)
            ),
            arrayOf(
                ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.STARRED,
                ContactsContract.PhoneLookup.PHOTO_URI
            ),
            null,
            null,
            null
        )

        var result: com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails? = null

        cursor?.use { c ->
            if (c.moveToFirst()) {
                // Only the first row is used when several contacts share the number.
                // getColumnIndexOrThrow throws if a projected column is absent, and that exception
                // is not caught here.
                val contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID))
                val name = c.getString(c.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)) ?: ""
                val starredInt = c.getInt(c.getColumnIndexOrThrow(ContactsContract.PhoneLookup.STARRED))
                // Any starred value other than 1, including 0, becomes the string "0".
                val starred = if (starredInt == 1) "1" else "0"
                val photoUri = c.getString(c.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI)) ?: ""

                val email = ContactRepository.findEmailForContact(context, resolver, contactId!!)

                result = ContactDetails(
                    id = contactId,
                    name = name,
                    number = number,
                    starred = starred,
                    photo = photoUri,
                    emailAddress = email?.let {
                        // A found email becomes a one-element list, and no email gives an empty
                        // list rather than null.
                        listOf(
                            com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress(
                                0, it, 0
                            )
                        )
                    } ?: emptyList()
                )
            }
        }
        collector.emit(result)
    }
}
