/*
 * Builds one ContactDetails for a contact id from the Android contacts provider and emits it once
 * into the flow. A main query over the Data table, for name, photo, ringtone, starred and lookup
 * columns, is opened first. Local functions then each run their own query, filtered by the same
 * contact id, for phones, emails, postal addresses, websites, relations, organization, notes and
 * events. All of these results are gathered before the main cursor is read, and each main row
 * builds a ContactDetails from them. Every helper except fetchEmails catches its own exceptions,
 * logs them and returns what it collected so far.
 */
package app.contacts.data

import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.core.database.getStringOrNull
import app.contacts.ContactRepository
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Address
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Company
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Notes
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.RelatedPerson
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.WebsiteData
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ContactDetails>.fetchContactDetails(repository: ContactRepository, contactId: String) {
    // Starts as a default instance, and that default is what gets emitted when the main cursor is
    // null, has no rows, or throws before its first row is read.
    var contactDetails = ContactDetails()
    // Fetch the contact details from the contacts provider
    val query = arrayOf(
        ContactsContract.Data.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_NAME,
        ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI,
        ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY,
        ContactsContract.CommonDataKinds.StructuredName.CUSTOM_RINGTONE,
        ContactsContract.CommonDataKinds.StructuredName.STARRED,

        )

    val ctx = repository.context
    // Data.CONTENT_URI yields one row per data item of the contact, and the projected columns are
    // read from every row. This cursor stays open while the helpers below run, and it is closed
    // only by use at the end.
    val cursor = ctx.contentResolver.query(
        ContactsContract.Data.CONTENT_URI,
        query,
        "${ContactsContract.Data.CONTACT_ID} = ?",
        arrayOf(contactId),
        null
    )

    // fetch contact phone numbers with their blocked state
    fun fetchContactNumbers(): List<ContactNumber> {
        // Collects one ContactNumber per phone row of the contact. Each entry carries the
        // normalized number, its type, its default flag, its blocked state and its row position.
        val contactNumbers = mutableListOf<ContactNumber>()
        val phoneProjection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
        )

        val phoneCursor = ctx.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            phoneProjection,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )
        // A null cursor is only logged, and the function then returns an empty list.
        try {
            if (phoneCursor == null) {
                Log.d("ContactRepository", "fetchContactNumbers: cursor is null")
            } else {
                phoneCursor.use { cursor ->
                    val numberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                    val normalizedNumberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                    val isOn = ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY
                    while (cursor.moveToNext()) {
                        val number = cursor.getString(numberIndex) ?: ""
                        // normalizeNumber drops formatting and keeps digits and a leading plus, so
                        // "+1 (555) 123-4567" becomes "+15551234567". That stripped form is both
                        // checked against the block list and stored.
                        val normalized = PhoneNumberUtils.normalizeNumber(number)
                        val type = cursor.getInt(typeIndex)
                        // A row whose IS_SUPER_PRIMARY value is 1 becomes selected. Any other
                        // value, including 0, leaves it unselected.
                        val isSelected = cursor.getInt(cursor.getColumnIndexOrThrow(isOn)) == 1
                        // The blocked state is looked up once per phone row, so a contact with
                        // three numbers makes three calls.
                        val isBlocked = CallUtils.isNumberBlocked(ctx, normalized)
                        Log.d("fetchContactNumbers", "fetchContactNumbers: $isBlocked")
                        // cursor.position is the zero-based row index, so the first number gets
                        // position 0 and the third gets 2.
                        contactNumbers.add(
                            ContactNumber(type.toInt(), normalized, isSelected,isBlocked, cursor.position)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Rows added before the exception are kept, so the returned list may be partial.
            Log.e("TAG", "fetchContactNumbers: ${e.message}")
        }
        return contactNumbers
    }

    //fetch contact emails
    fun fetchEmails(): List<EmailAddress> {
        val emails = mutableListOf<EmailAddress>()
        // A null cursor skips the apply block, so the function returns an empty list.
        ctx.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.TYPE
            ),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(
                contactId
            ),
            null
        )?.apply {
            // The count check only skips the loop early; on an empty cursor the first moveToNext
            // would also return false.
            if (count > 0) {
                while (moveToNext()) {
                    // Email.DATA holds the address itself, and a null value is stored as an empty
                    // string.
                    val email =
                        getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA)) ?: ""
                    val type =
                        getInt(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.TYPE))


                    emails.add(
                        EmailAddress(
                            email = email,
                            type = type,
                            position = position
                        )
                    )
                }
            }
            // The cursor is closed by hand here, after all rows are read, rather than through use.
            close()
        }
        return emails
    }

    // fetch contact addresses
    fun fetchAddress(): List<Address> {
        val addresses = mutableListOf<Address>()
        val adProjection = arrayOf(
            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE
        )
        // Collects one Address per postal row, holding its address text, type code and row
        // position.
        val addressCursor = ctx.contentResolver.query(
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
            adProjection,
            "${ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )
        try {
            // A null cursor skips the block and yields an empty list.
            addressCursor?.use { cursor ->
                val formattedAddressIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA)
                val typeIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)
                while (cursor.moveToNext()) {
                    val address = cursor.getString(formattedAddressIndex)

                    val type = cursor.getInt(typeIndex)
                    addresses.add(
                        Address(
                            address = address,
                            type = type.toInt(),
                            position = cursor.position
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "fetchAddress: ${e.message}")
        }
        return addresses
    }

    // fetch contact websites by getting data1 from the contactId
    fun fetchWebsites(): List<WebsiteData> {
        val websites = mutableListOf<WebsiteData>()
        val websiteProjection = arrayOf(
            ContactsContract.CommonDataKinds.Website.URL,
        )
        // Filtering Data by both contact id and the Website MIME type keeps only website rows.
        // This matters because the same generic data columns hold other kinds of values in other
        // rows.
        val websiteCursor = ctx.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            websiteProjection,
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(contactId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE),
            null
        )
        try {
            websiteCursor?.use { cursor ->
                val urlIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL)
                while (cursor.moveToNext()) {
                    // orEmpty turns a null URL into an empty string, so every website row still
                    // yields an entry.
                    val url = cursor.getString(urlIndex).orEmpty()

                    websites.add(
                        WebsiteData(
                            websiteName = url,
                            position = cursor.position
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "fetchWebsites: ${e.message}")
        }
        return websites
    }

    // fetch related persons with their relation type
    fun fetchRelatedPerson(): List<RelatedPerson> {
        val relatedPersons = mutableListOf<RelatedPerson>()
        try {
            val relationShipProjection = arrayOf(
                ContactsContract.CommonDataKinds.Relation.NAME,

                ContactsContract.CommonDataKinds.Relation.TYPE,
            )
            // The MIME filter works as it does for websites, here selecting Relation rows. NAME is
            // the related person's name and TYPE is the relation kind code.
            ctx.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                relationShipProjection,
                "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                arrayOf(contactId, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE),
                null
            )?.use { cursor ->
                val nameIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.NAME)

                val typeIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE)
                while (cursor.moveToNext()) {
                    // A null name becomes an empty string, so the row is still added.
                    val name = cursor.getString(nameIndex).orEmpty()

                    val type = cursor.getInt(typeIndex)

                    relatedPersons.add(
                        RelatedPerson(
                            name = name,
                            type = type,
                            position = cursor.position
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "fetchRelatedPerson: ${e.message}")
        }
        return relatedPersons
    }

    // Each organization row replaces the previous one, so with two rows the second is returned.
    // With no rows, the default Company() is returned.
    fun fetchCompanyData(): Company {
        var company = Company()
        try {
            val data = arrayOf(
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Organization.TITLE,
            )

            val cursor = ctx.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                data,
                "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                arrayOf(contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                null
            )
            if (cursor == null) {
                Log.d("ContactRepository", "fetchCompanyData: cursor is null")
            } else {
                cursor.use {
                    val companyIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)
                    val designationIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)

                    while (cursor.moveToNext()) {
                        // A missing company name or title becomes an empty string instead of null.
                        val companyName = cursor.getString(companyIndex) ?: ""
                        val designation = cursor.getString(designationIndex) ?: ""
                        company = Company(companyName, designation)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("ContactRepository", "fetchCompanyData: ")
        }
        return company
    }

    // fetches the notes
    fun getNotes(): MutableList<Notes> {

        val myNotes = mutableListOf<Notes>()
        try {

            // The selection arguments follow the order of the placeholders: MIME type first, then
            // contact id.
            val note = ctx.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Note.NOTE),
                "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.CONTACT_ID} = ? ",
                arrayOf(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, contactId),
                null
            )

            if (note == null) {
                Log.d("ContactRepository", "getNotes: cursor is null")
            } else {
                note.use {
                    val noteIndex =
                        it.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)
                    while (it.moveToNext()) {
                        val notes = it.getString(noteIndex).orEmpty()
                        // Empty or null notes are skipped, yet position stays the cursor row, so
                        // kept notes can have gaps. For example, notes at rows 0 and 2 keep
                        // positions 0 and 2.
                        if (notes.isNotEmpty()) {
                            val name = Notes(notes, position = it.position)
                            myNotes.add(name)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("ContactRepository", "getNotes: $e")
        }
        return myNotes
    }

    // fetch event dates (data1) with their type (data2)
    fun getEventDates(): MutableList<EventDate> {
        val dateList = mutableListOf<EventDate>()

        try {
            val eventDate = ctx.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Event.START_DATE,
                    ContactsContract.CommonDataKinds.Event.TYPE
                ),
                "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.CONTACT_ID} = ? ",
                arrayOf(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, contactId),
                null
            )

            eventDate?.use {
                // getColumnIndexOrThrow throws if the column is missing, and the catch then
                // returns an empty list.
                val dateIndex =
                    it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.START_DATE)

                val typeIndex =
                    it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.TYPE)

                while (it.moveToNext()) {
                    val type = it.getInt(typeIndex)
                    // START_DATE is kept as the stored text and is not parsed; a null date becomes
                    // an empty string.
                    val fromDateString = it.getString(dateIndex).orEmpty()
                    val eventData = EventDate(type, fromDateString, it.position)

                    dateList.add(eventData)
                }
            }

        } catch (e: Exception) {
            Log.e("TAG", "getEventDates: ${e.message}")
        }
        return dateList
    }

    // The helpers run one after another, each issuing its own query, before any row of the main
    // cursor is read. Their results are shared by every ContactDetails built below.
    val numbers = fetchContactNumbers()
    val emails = fetchEmails()
    val addresses = fetchAddress()
    val websites = fetchWebsites()
    val relatedPersons = fetchRelatedPerson()
    val company = fetchCompanyData()
    val notes: MutableList<Notes> = getNotes()
    val eventDate: MutableList<EventDate> = getEventDates()
    Log.d("ContactDetailAdapter", "fetchContactDetails: $notes")

    if (cursor != null) {
        try {
            cursor.use {
                // Each row rebuilds contactDetails, so the last row's values are the ones emitted.
                // The same helper lists are passed in on every pass.
                while (cursor.moveToNext()) {
                    val name =
                        cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                            ?: ""
                    val phoneticName =
                        cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_NAME))
                            ?: ""
                    val photoUri =
                        cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI))
                            ?: ""
                    val customRingtone =
                        cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CUSTOM_RINGTONE))
                            ?: ""
                    // STARRED is read as text and defaults to "0" when null.
                    val isStarred =
                        cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.STARRED))
                            ?: "0"
                    val lookup =
                        cursor.getStringOrNull(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY))
                            ?: ""

                    // Only this assignment sets id to contactId, so the default emitted when there
                    // are no rows does not carry it.
                    contactDetails = ContactDetails(
                        id = contactId,
                        photo = photoUri,
                        name = name,
                        phoneticName = phoneticName,
                        contactNumber = numbers,
                        emailAddress = emails,
                        address = addresses,
                        relatedPerson = relatedPersons,
                        website = websites,
                        notes = notes,
                        ringtone = customRingtone,
                        starred = isStarred,
                        lookupKey = lookup,
                        company = company,
                        eventDate = eventDate
                    )
                    Log.d("TAG", "fetchData: $contactDetails")
                }
            }

        } catch (e: Exception) {
            // After an exception, the last value assigned, or the default, is still emitted below.
            Log.e("TAG", "fetchData: ${e.message}")
        }
    }

    // Exactly one value is emitted per call, after all queries have finished.
    emit(contactDetails)
}
