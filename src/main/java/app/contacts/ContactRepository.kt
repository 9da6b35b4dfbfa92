/*
 * Reads and reshapes device contact data through the Android contacts provider and exposes a few
 * package, screen and resource helpers built on one Context. loadContacts queries phone rows and
 * folds them into one ContactDetails per contact id, and sortAndGroupContacts then orders that
 * list and inserts letter header entries for a sectioned list. lookupContactInfo maps normalized
 * phone numbers to a display name and thumbnail URI. Every member reads the context field, so it
 * must be assigned, through a secondary constructor or create, before any call.
 */
package app.contacts

import app.bridge.AppLog
import androidx.core.util.Preconditions
import app.contacts2.CallUtils
import app.sorting.ContactComparator
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.util.Log
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactRepository() {

    /**
     * Left unassigned by the no-argument constructor; any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor(context: Context) : this() {
        Preconditions.checkNotNull(context)
        this.context = context
    }

    constructor(context: Context, flag: Boolean) : this() {
        this.context = context
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ContactRepository {
            // Sets context through the no-argument constructor, so no null check runs on this
            // path.
            val repo = ContactRepository()
            repo.context = context
            return repo
        }

        /**
         * Loads contacts that have phone numbers, merging all numbers of a contact into one entry.
         */
        @JvmStatic
        fun loadContacts(repo: ContactRepository, simSlotId: String, accountFilter: String): List<ContactDetails> {
            val contentResolver = repo.context.contentResolver
            // Each contact id keeps one entry, and the map's values become the returned list.
            val map = mutableMapOf<String, ContactDetails>() // keyed by contactId
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_SOURCE,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
            )

            // Build the selection clause
            val selectionParts = mutableListOf<String>()
            // The same two conditions decide both the clause and its arguments, which keeps every
            // "?" paired with its value in order. With simSlotId "x" and an empty accountFilter,
            // the selection is the ACCOUNT_TYPE test AND HAS_PHONE_NUMBER = 1, with arguments
            // ["x"].
            if (simSlotId.isNotEmpty()) {
                selectionParts.add("${ContactsContract.RawContacts.ACCOUNT_TYPE} = ?")
            }
            if (accountFilter.isNotEmpty()) {
                selectionParts.add("${ContactsContract.RawContacts.ACCOUNT_NAME} = ?")
            }
            selectionParts.add("${ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER} = 1")

            val selectionArgs = mutableListOf<String>()
            if (simSlotId.isNotEmpty()) {
                selectionArgs.add(simSlotId)
            }
            if (accountFilter.isNotEmpty()) {
                selectionArgs.add(accountFilter)
            }

            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selectionParts.joinToString(" AND "),
                selectionArgs.toTypedArray(),
                null
            )?.use { cursor ->
                val idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val displayNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val photoIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
                val number = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE)
                val sourceIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_SOURCE)
                val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                while (cursor.moveToNext()) {
                    // Rows with no contact id or no number are skipped rather than stored with
                    // empty data.
                    val contactId = cursor.getString(idIndex) ?: continue
                    val phoneNumber = cursor.getString(phoneIndex) ?: continue
                    val existing = map[contactId]

                    val details = if (existing != null) {
                        // A later row's number goes in front. Rows A:111 then A:222 give numbers
                        // [222, 111], so the list runs in reverse cursor order.
                        existing.copy(numbers = listOf(phoneNumber) + existing.numbers)
                    } else {
                        // Name, photo and the other fields come only from the first row seen for a
                        // contact; later rows add just their number.
                        val displayName = cursor.getString(displayNameIndex).orEmpty()
                        ContactDetails(
                            id = contactId,
                            photo = cursor.getString(photoIndex) ?: "",
                            nickName = cursor.getString(sourceIndex) ?: "",
                            surname = cursor.getString(number) ?: "",
                            name = displayName,
                            numbers = listOf(phoneNumber)
                        )
                    }

                    map[contactId] = details
                }
            }

            return map.values.toList()
        }

        /**
         * Find the first email address associated with a contact.
         */
        @JvmStatic
        fun findEmailForContact(repo: ContactRepository, resolver: ContentResolver, contactId: String): String? {
            // No sort order is passed, so the first row is whichever the provider returns first.
            resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.DATA),
                "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
                arrayOf(contactId),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA))
                }
            }
            // Reached when the query returns no cursor or no email rows.
            return null
        }

        /**
         * Sort and group contacts with section headers, based on preferences.
         */
        @JvmStatic
        fun sortAndGroupContacts(repo: ContactRepository, contacts: List<ContactDetails>): ArrayList<ContactDetails> {
            val prefPair = CallUtils.getSortingPreference()
            // Both casts throw ClassCastException if the preference pair holds non-String values.
            val sortKey = prefPair.first as String
            val orderKey = prefPair.second as String

            // Sort contacts based on selected field & order
            val sortedList = when {
                // Only these four field and order pairs sort the list. Any other combination keeps
                // the input order.
                sortKey == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME && orderKey == "ASC" ->
                    contacts.sortedWith(ContactComparator(10))
                sortKey == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME && orderKey == "DESC" ->
                    contacts.sortedWith(ContactComparator(12))
                sortKey == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE && orderKey == "ASC" ->
                    contacts.sortedWith(ContactComparator(11))
                sortKey == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE && orderKey == "DESC" ->
                    contacts.sortedWith(ContactComparator(13))
                else -> contacts
            }

            val result = ArrayList<ContactDetails>()
            var lastHeader = ""

            // A header is added only when the letter changes from the previous contact. If the
            // same letter shows up again later, a second header is added.
            for (contact in sortedList) {
                // Extract the correct header based on sort field
                val currentHeader = when {
                    // A null, empty or non-letter first character gives "#". "émile" gives "É" and
                    // "42 Club" gives "#". With an unknown sort key every header is "#", so just
                    // one header leads the list. An empty input returns an empty list.
                    sortKey == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME ->
                        contact.name?.firstOrNull()?.uppercaseChar()?.takeIf { it.isLetter() }?.toString() ?: "#"
                    sortKey == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE ->
                        contact.surname?.firstOrNull()?.uppercaseChar()?.takeIf { it.isLetter() }?.toString() ?: "#"
                    else -> "#"
                }

                // A header entry carries its letter in the name field
                if (currentHeader != lastHeader) {
                    result.add(
                        ContactDetails(
                            name = currentHeader,
                            isAlphabeticIndex = true
                        )
                    )
                    lastHeader = currentHeader
                }

                result.add(contact)
            }

            return result
        }
    }

    val isCallerInstantApp: Boolean
        get() {
            // When the calling uid is this process's own uid, which also holds outside any binder
            // call, the check is on this package itself. Below API 26 the result is false.
            return if (Binder.getCallingUid() == Process.myUid()) {
                Build.VERSION.SDK_INT >= 26 && context.packageManager.isInstantApp
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    // For another caller, the package name comes from its uid. If no name is
                    // found, or the API level is below 26, the result is false.
                    val nameForUid: String? = context.packageManager.getNameForUid(Binder.getCallingUid())
                    if (nameForUid != null) {
                        return context.packageManager.isInstantApp(nameForUid)
                    }
                }
                false
            }
        }

    /**
     * The flags come first and the package name second, the reverse of PackageManager's order. It
     * throws NameNotFoundException when the package isn't installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(i: Int, s: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(s, i)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(i: Int, s: String): PackageInfo {
        return context.packageManager.getPackageInfo(s, i)
    }

    /**
     * Determines a size class from 2 to 5 for the current screen dimensions.
     */
    fun getScreenSizeClass(): Int {
        val configuration = context.resources.configuration
        val width = configuration.screenWidthDp
        val height = configuration.screenHeightDp
        // The checks run from largest to smallest, and the first match wins. A 411x731 dp screen
        // with a 411 smallest width fails the 5 and 4 tests and returns 3. A width of exactly 600
        // fails the strict "> 600" test but meets ">= 500", so it returns 4.
        if (configuration.smallestScreenWidthDp > 600 || width > 600 || (width > 960 && height > 720) || (width > 720 && height > 960)) {
            return 5
        }
        if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)) {
            return 4
        }
        if (width >= 360) {
            return 3
        }
        return 2
    }

    /**
     * Reads the styled layout height, capped by a dimension unless the boolean resource is set.
     */
    fun getListItemHeight(): Int {
        var minimumHeight: Int
        val obtainStyledAttributes = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, 2130968587, 0)
        // Falls back to 0 when the styled attribute is absent.
        minimumHeight = obtainStyledAttributes.getLayoutDimension(13, 0)
        // The cap applies only when the boolean resource is false, and then it keeps the smaller
        // of the two values.
        if (!context.resources.getBoolean(2131034112)) {
            minimumHeight = minimumHeight.coerceAtMost(context.resources.getDimensionPixelSize(2131165899))
        }
        // Recycling comes after all reads, since the typed array must not be used once it is
        // recycled.
        obtainStyledAttributes.recycle()
        return minimumHeight
    }

    /**
     * Deletes the aggregated contact with this id; true when a row was removed. Runs on the IO
     * dispatcher.
     */
    suspend fun deleteContact(contactId: String): Boolean = withContext(Dispatchers.IO) {
        // The id is appended as a path segment to the contacts URI, so only that aggregate is
        // deleted. The result is true when the delete count is above zero.
        val contactUri: Uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)
        context.contentResolver.delete(contactUri, null, null) > 0
    }

    fun lookupContactInfo(phoneNumbers: List<String>): LinkedHashMap<String, Pair<String, String?>> {
        val contactInfoMap = LinkedHashMap<String, Pair<String, String?>>()

        // An empty input returns an empty map without querying.
        if (phoneNumbers.isEmpty()) return contactInfoMap

        // Inputs that normalize to the same digits collapse into one key. For example, "555-0100"
        // and "(555) 0100" both become "5550100". The returned keys are these normalized forms,
        // not the original strings.
        val normalizedNumbers = phoneNumbers.map { PhoneNumberUtils.normalizeNumber(it) }.toSet()

        try {
            val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
            )

            // Every phone row is read with no selection, and matching happens in memory against
            // the normalized set.
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor: Cursor ->
                val numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val photoIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)

                while (cursor.moveToNext()) {
                    // A failure on one row is logged, and the loop moves on to the next row.
                    try {
                        val number = cursor.getString(numberIndex) ?: continue
                        val normalizedNumber = PhoneNumberUtils.normalizeNumber(number)
                        if (normalizedNumber in normalizedNumbers) {
                            val name = cursor.getString(nameIndex) ?: ""
                            val imageUri = cursor.getString(photoIndex)
                            // When several rows normalize to the same number, the last one read
                            // sets the name and photo.
                            contactInfoMap[normalizedNumber] = Pair(name, imageUri)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.d("CallLogRepository", "Error parsing contact info: ${e.message}")
                    } catch (e: Exception) {
                        Log.d("CallLogRepository", "Unexpected error processing contact info: ${e.message}")
                    }
                }
            }

            // Fill in missing numbers with empty info
            normalizedNumbers.forEach { number ->
                contactInfoMap.putIfAbsent(number, Pair("", null))
            }

        } catch (se: SecurityException) {
            Log.d("CallLogRepository", "Permission denied for accessing contacts: ${se.message}")
        } catch (i: IllegalArgumentException) {
            Log.d("CallLogRepository", "Invalid argument in contact query: ${i.message}")
        } catch (e: Exception) {
            AppLog.logException(e, StringBuilder("Unexpected error fetching contact info: "), "CallLogRepository")
        }

        return contactInfoMap
    }
}
