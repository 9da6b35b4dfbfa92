/*
 * Sets up one in-memory SQLite database shaped after the contacts, call-log and blocked-numbers
 * contracts, and registers SqlProvider for all three authorities, so the app's ContentResolver
 * calls land on that database. SqlProvider turns each URI into a view to read and a table or view
 * to write, fills derived columns on insert, and notifies observers when rows change. Providers'
 * helpers seed rows through the resolver so those insert rules apply, then read results straight
 * from the tables and views. Every other member depends on db, and each install replaces it with a
 * new empty database, which wipes all earlier rows.
 */
package com.zentarel.phonecontacts.call.dialer.testing

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.telephony.PhoneNumberUtils
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

/**
 * The phone's contacts, call-log and blocked-numbers providers, over one in-memory SQLite database: the
 * contract's URIs, with views that give the contract's column names (Data rows carry their contact's
 * columns). Call [install] at the start of each test; the reads below look at the database directly.
 */
object Providers {
    /**
     * Reading this before install throws UninitializedPropertyAccessException; install swaps in a
     * new database each time, and SqlProvider reads it afresh on every call.
     */
    lateinit var db: SQLiteDatabase
    private val resolver get() = ApplicationProvider.getApplicationContext<Context>().contentResolver

    /**
     * SQLiteDatabase.create(null) opens a memory-only database, so calling install again mid-test
     * empties the phone; VCardTest relies on that between export and import.
     */
    fun install() {
        db = SQLiteDatabase.create(null)
        SCHEMA.forEach(db::execSQL)
        // One provider class serves all three authorities, because route picks by the first path
        // segment alone and the segments used here (contacts, raw_contacts, data, phone_lookup,
        // aggregation_exceptions, calls, blocked) don't overlap.
        for (authority in listOf(ContactsContract.AUTHORITY, CallLog.AUTHORITY, BlockedNumberContract.AUTHORITY)) {
            Robolectric.setupContentProvider(SqlProvider::class.java, authority)
        }
    }

    /** A contact with one raw contact: its name, mobile numbers and home emails; returns the contact id. */
    fun addContact(
        name: String, phones: List<String> = listOf(), emails: List<String> = listOf(),
        accountType: String? = null, accountName: String? = null, starred: Boolean = false,
    ): Long {
        // Inserting a raw contact through the provider also creates its contacts row, so the new
        // contact's id must be read back from raw_contacts; the !! throws if the insert returned
        // null.
        val raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, contentValuesOf(
            "account_type" to accountType, "account_name" to accountName, "starred" to if (starred) 1 else 0))!!)
        // raw is a row id from the insert just made, so the query finds exactly one row.
        val id = DatabaseUtils.longForQuery(db, "SELECT contact_id FROM raw_contacts WHERE _id = $raw", null)
        // Only data1 is set, and v_raw takes data1 as the name when present, so display_name
        // becomes this text.
        addData(id, StructuredName.CONTENT_ITEM_TYPE, "data1" to name)
        // Each number gets a higher _id than the last, and v_raw's phone column picks the lowest,
        // so the first number listed is the one a nameless contact would be shown by.
        phones.forEach { addData(id, Phone.CONTENT_ITEM_TYPE, "data1" to it, "data2" to Phone.TYPE_MOBILE) }
        emails.forEach { addData(id, Email.CONTENT_ITEM_TYPE, "data1" to it, "data2" to Email.TYPE_HOME) }
        return id
    }

    /** A Data row (e.g. "data1" to "a note") on the contact's first raw contact; returns the row id. */
    fun addData(contactId: Long, mimeType: String, vararg columnValues: Pair<String, Any?>): Long {
        // MIN(_id) picks the earliest raw contact, so after a keep-together merge new rows still
        // go on the contact's original raw contact.
        val raw = DatabaseUtils.longForQuery(db, "SELECT MIN(_id) FROM raw_contacts WHERE contact_id = $contactId", null)
        // Caller pairs come after raw_contact_id and mimetype, so a pair with either key overrides
        // the value set here.
        val values = contentValuesOf("raw_contact_id" to raw, "mimetype" to mimeType, *columnValues)
        // Going through the resolver lets SqlProvider.insert fill data4 on phone rows and data1 on
        // postal rows.
        return ContentUris.parseId(resolver.insert(ContactsContract.Data.CONTENT_URI, values)!!)
    }

    /**
     * The new, is_read and presentation columns take the table defaults (1, 0, 1); the app reads
     * calls newest first by date, so rows added with dates 2000, 3000, 1000 come back as 3000,
     * 2000, 1000.
     */
    fun addCall(number: String, type: Int = CallLog.Calls.INCOMING_TYPE, date: Long = System.currentTimeMillis(), duration: Long = 0L): Long =
        ContentUris.parseId(resolver.insert(CallLog.Calls.CONTENT_URI, contentValuesOf(
            "number" to number, "type" to type, "date" to date, "duration" to duration))!!)

    /**
     * The insert stores the normalized form in e164_number too, which is what lets call() match
     * "555-0199" against a number blocked as "5550199".
     */
    fun block(number: String) {
        resolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValuesOf("original_number" to number))
    }

    /**
     * Reads through v_contacts, so each name follows v_raw's fallback from structured name to
     * first number to first email.
     */
    fun contactNames(): List<String> = column("SELECT display_name FROM v_contacts ORDER BY _id")

    /**
     * v_contacts takes the highest starred value among the contact's raw contacts; an id with no
     * contact gives no row, and longForQuery then throws SQLiteDoneException.
     */
    fun isStarred(id: Long): Boolean = DatabaseUtils.longForQuery(db, "SELECT starred FROM v_contacts WHERE _id = $id", null) == 1L

    /**
     * Numbers come back as they were written, not normalized, in insertion order.
     */
    fun blockedNumbers(): List<String> = column("SELECT original_number FROM blocked ORDER BY _id")

    /** Every call-log row, oldest first, each column as the cursor gives it (numbers as strings). */
    fun calls(): List<ContentValues> = db.rawQuery("SELECT * FROM calls ORDER BY _id", null).use { c ->
        List(c.count) { c.moveToPosition(it); ContentValues().also { v -> DatabaseUtils.cursorRowToContentValues(c, v) } }
    }

    /**
     * Reads column 0 of every row as a string, in the order the SQL gives.
     */
    private fun column(sql: String): List<String> = db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    /**
     * These are initialized before SCHEMA because object properties are set in declaration order;
     * declared after it, they would still be null when SCHEMA's strings are built.
     */
    private val NAME = StructuredName.CONTENT_ITEM_TYPE
    private val PHONE = Phone.CONTENT_ITEM_TYPE
    /**
     * Statements run in list order when install executes them. The data table gets data1 to data15
     * because joinToString's default separator gives "data1, data2, …, data15". In v_raw, a raw
     * contact with no name row, first number 5550101 and an email gets display_name 5550101 and
     * display_name_source 20, while a name row with given Ann and family Lee gives
     * display_name_alt "Lee, Ann". The INSTEAD OF triggers make v_contacts writable, and deletes
     * cascade from contacts to raw_contacts to data; deleting a contact's last raw contact removes
     * the contact too.
     */
    private val SCHEMA = listOf(
        "CREATE TABLE contacts(_id INTEGER PRIMARY KEY, custom_ringtone TEXT, send_to_voicemail INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE raw_contacts(_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT, " +
            "starred INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE data(_id INTEGER PRIMARY KEY, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, is_primary INTEGER " +
            "NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0, " + (1..15).joinToString { "data$it" } + ")",
        "CREATE TABLE agg_exceptions(type INTEGER, raw_contact_id1 INTEGER, raw_contact_id2 INTEGER)",
        "CREATE TABLE calls(_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER, new INTEGER " +
            "DEFAULT 1, is_read INTEGER DEFAULT 0, name TEXT, numbertype INTEGER, numberlabel TEXT, presentation INTEGER DEFAULT 1, " +
            "subscription_id TEXT, subscription_component_name TEXT, countryiso TEXT, geocoded_location TEXT, photo_uri TEXT)",
        "CREATE TABLE blocked(_id INTEGER PRIMARY KEY, original_number TEXT NOT NULL, e164_number TEXT)",
        // A raw contact's name as the platform picks it: structured name, else first number, else first email.
        "CREATE VIEW v_raw AS SELECT *, COALESCE(name, phone, email) AS display_name, COALESCE(family || ', ' || given, name, phone, " +
            "email) AS display_name_alt, CASE WHEN name IS NOT NULL THEN 40 WHEN phone IS NOT NULL THEN 20 WHEN email IS NOT NULL " +
            "THEN 10 ELSE 0 END AS display_name_source FROM (SELECT r.*, NULLIF(COALESCE(n.data1, TRIM(IFNULL(n.data2, '') || ' ' || " +
            "IFNULL(n.data3, ''))), '') AS name, n.data2 AS given, n.data3 AS family, NULLIF(TRIM(IFNULL(n.data7, '') || ' ' || " +
            "IFNULL(n.data9, '')), '') AS phonetic_name, (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = " +
            "'$PHONE' ORDER BY _id LIMIT 1) AS phone, (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = " +
            "'${Email.CONTENT_ITEM_TYPE}' ORDER BY _id LIMIT 1) AS email FROM raw_contacts r LEFT JOIN data n ON n._id = " +
            "(SELECT MIN(_id) FROM data WHERE raw_contact_id = r._id AND mimetype = '$NAME'))",
        // A contact: its first raw contact names it; starred when any of its raw contacts is.
        "CREATE VIEW v_contacts AS SELECT c._id AS _id, c.custom_ringtone AS custom_ringtone, c.send_to_voicemail AS " +
            "send_to_voicemail, CAST(c._id AS TEXT) AS lookup, r._id AS name_raw_contact_id, r.display_name AS display_name, " +
            "r.display_name_alt AS display_name_alt, r.display_name_source AS display_name_source, r.phonetic_name AS phonetic_name, " +
            "CAST((SELECT MAX(starred) FROM raw_contacts WHERE contact_id = c._id) AS INTEGER) AS starred, CAST(EXISTS(SELECT 1 " +
            "FROM data d JOIN raw_contacts x ON x._id = d.raw_contact_id WHERE x.contact_id = c._id AND d.mimetype = '$PHONE') AS " +
            "INTEGER) AS has_phone_number, CASE WHEN EXISTS(SELECT 1 FROM data d JOIN raw_contacts x ON x._id = d.raw_contact_id " +
            "WHERE x.contact_id = c._id AND d.mimetype = '${Photo.CONTENT_ITEM_TYPE}') THEN 'content://com.android.contacts/contacts/' " +
            "|| c._id || '/photo' END AS photo_uri FROM contacts c JOIN v_raw r ON r._id = (SELECT MIN(_id) FROM raw_contacts " +
            "WHERE contact_id = c._id)",
        "CREATE VIEW v_data AS SELECT d.*, r.contact_id AS contact_id, r.account_type AS account_type, r.account_name AS " +
            "account_name, c.display_name AS display_name, c.display_name_alt AS display_name_alt, c.display_name_source AS " +
            "display_name_source, c.phonetic_name AS phonetic_name, c.photo_uri AS photo_uri, c.photo_uri AS photo_thumb_uri, " +
            "c.lookup AS lookup, c.custom_ringtone AS custom_ringtone, c.send_to_voicemail AS send_to_voicemail, c.starred AS " +
            "starred, c.has_phone_number AS has_phone_number, c.name_raw_contact_id AS name_raw_contact_id FROM data d JOIN " +
            "raw_contacts r ON r._id = d.raw_contact_id JOIN v_contacts c ON c._id = r.contact_id",
        "CREATE VIEW v_lookup AS SELECT contact_id AS _id, contact_id, _id AS data_id, display_name, starred, photo_uri, " +
            "photo_thumb_uri, lookup, custom_ringtone, send_to_voicemail, has_phone_number, data1 AS number, data2 AS type, " +
            "data3 AS label, data4 AS normalized_number FROM v_data WHERE mimetype = '$PHONE'",
        // Writes on a contact reach its raw contacts, as the platform's aggregation does.
        "CREATE TRIGGER v_contacts_update INSTEAD OF UPDATE ON v_contacts BEGIN UPDATE raw_contacts SET starred = NEW.starred " +
            "WHERE contact_id = OLD._id AND NEW.starred IS NOT OLD.starred; UPDATE contacts SET custom_ringtone = " +
            "NEW.custom_ringtone, send_to_voicemail = NEW.send_to_voicemail WHERE _id = OLD._id; END",
        "CREATE TRIGGER v_contacts_delete INSTEAD OF DELETE ON v_contacts BEGIN DELETE FROM contacts WHERE _id = OLD._id; END",
        "CREATE TRIGGER contacts_delete AFTER DELETE ON contacts BEGIN DELETE FROM raw_contacts WHERE contact_id = OLD._id; END",
        "CREATE TRIGGER raw_delete AFTER DELETE ON raw_contacts BEGIN DELETE FROM data WHERE raw_contact_id = OLD._id; DELETE " +
            "FROM contacts WHERE _id = OLD.contact_id AND NOT EXISTS(SELECT 1 FROM raw_contacts WHERE contact_id = OLD.contact_id); END",
        // TYPE_KEEP_TOGETHER moves the second raw contact into the first one's contact.
        "CREATE TRIGGER keep_together AFTER INSERT ON agg_exceptions WHEN NEW.type = 1 BEGIN UPDATE raw_contacts SET contact_id = " +
            "(SELECT contact_id FROM raw_contacts WHERE _id = NEW.raw_contact_id1) WHERE _id = NEW.raw_contact_id2; DELETE FROM " +
            "contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts); END",
    )
}

/** One provider class for the three authorities; the URI's path picks the view read and the table written. */
class SqlProvider : ContentProvider() {
    /**
     * A getter rather than a stored value, so each call uses whatever database the latest install
     * created.
     */
    private val db get() = Providers.db

    /**
     * read is queried, write is the target of insert, update and delete, where is the path's own
     * filter ANDed with the caller's selection, and sort applies only when the caller gives none.
     */
    private class Route(val read: String, val write: String, val where: String?, val sort: String? = null)

    /**
     * Examples: contacts/7 reads v_contacts with "_id = 7"; contacts/7/photo reads v_data limited
     * to contact 7's photo rows; data/phones reads v_data limited to phone rows; calls/12 reads
     * the calls row with _id 12. Any other first segment throws IllegalArgumentException.
     */
    private fun route(uri: Uri): Route {
        val p = uri.pathSegments
        /**
         * A second segment that isn't a number, such as "phones", yields a null id, so byId is
         * null and no id filter applies.
         */
        val id = p.getOrNull(1)?.toLongOrNull()
        /**
         * Ids are parsed as Long before being put into the SQL, so only digits reach the filter.
         */
        val byId = id?.let { "_id = $it" }
        fun kind(mime: String) = "mimetype = '$mime'"
        /**
         * For phone_lookup, the last path segment is the number, and matching is done in Kotlin
         * because PhoneNumberUtils.compare has no SQL form; when nothing matches, the IN list is
         * empty and the query returns no rows.
         */
        return when (p.firstOrNull()) {
            "contacts" -> if (p.getOrNull(2) == ContactsContract.Contacts.Photo.CONTENT_DIRECTORY) {
                // The photo directory reads Data rows, so the app gets the photo row with data15
                // rather than a contacts row.
                Route("v_data", "data", "contact_id = $id AND ${kind(Photo.CONTENT_ITEM_TYPE)}")
            } else Route("v_contacts", "v_contacts", byId)
            "raw_contacts" -> Route("v_raw", "raw_contacts", byId)
            "data" -> Route("v_data", "data", when (p.getOrNull(1)) {
                "phones" -> kind(Phone.CONTENT_ITEM_TYPE)
                "emails" -> kind(Email.CONTENT_ITEM_TYPE)
                "postals" -> kind(StructuredPostal.CONTENT_ITEM_TYPE)
                else -> byId
            })
            "phone_lookup" -> Route("v_lookup", "v_lookup", "data_id IN (" + phoneRowsMatching(uri.lastPathSegment!!) + ")")
            "aggregation_exceptions" -> Route("agg_exceptions", "agg_exceptions", null)
            "calls" -> Route("calls", "calls", byId, "date DESC")
            "blocked" -> Route("blocked", "blocked", byId)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    /** The phone rows whose number is the same number, formatting aside (PhoneNumberUtils.compare, as PhoneLookup). */
    private fun phoneRowsMatching(number: String): String =
        db.rawQuery("SELECT _id, data1 FROM data WHERE mimetype = ?", arrayOf(Phone.CONTENT_ITEM_TYPE)).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }
                .filter { PhoneNumberUtils.compare(it.second, number) }.joinToString { it.first.toString() }
        }

    /**
     * With route filter "_id = 5" and selection "starred = 1" this gives "_id = 5 AND (starred =
     * 1)"; the brackets keep an OR in the selection from escaping the id filter, and when both
     * parts are absent or blank the result is null, so no WHERE is used.
     */
    private fun where(route: Route, selection: String?) =
        listOfNotNull(route.where, selection?.takeIf { it.isNotBlank() }?.let { "($it)" }).joinToString(" AND ").ifEmpty { null }

    /**
     * Returns the count unchanged and notifies observers of the given URI only when at least one
     * row changed.
     */
    private fun changed(uri: Uri, count: Int) = count.also { if (it > 0) context!!.contentResolver.notifyChange(uri, null) }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    /**
     * A null projection returns every column of the view; the caller's sortOrder wins, and only
     * calls has a default, date DESC.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val route = route(uri)
        return db.query(route.read, projection, where(route, selection), args, null, null, sortOrder ?: route.sort)
    }

    /**
     * The values are copied before columns are added, so the caller's ContentValues is left
     * unchanged.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val v = ContentValues(values ?: ContentValues())
        // For raw_contacts, an empty contacts row is inserted first, using custom_ringtone as the
        // null-column hack so SQLite accepts a row with no values, and its id becomes the raw
        // contact's contact_id.
        val table = when (uri.pathSegments[0]) {
            "raw_contacts" -> "raw_contacts".also { v.put("contact_id", db.insert("contacts", "custom_ringtone", ContentValues())) }
            "data" -> "data".also {
                val mime = v.getAsString("mimetype")
                // A phone row without data4 gets the normalized number, e.g. "555-0303" becomes
                // "5550303", which is how a number saved with dashes matches calls logged without
                // them.
                if (mime == Phone.CONTENT_ITEM_TYPE && v.getAsString("data4") == null) {
                    v.put("data4", PhoneNumberUtils.normalizeNumber(v.getAsString("data1") ?: ""))
                }
                // A postal row without data1 gets data4 to data10 joined with ", ", skipping
                // nulls; with only data4 "A" and data7 "B" set, data1 becomes "A, B".
                if (mime == StructuredPostal.CONTENT_ITEM_TYPE && v.getAsString("data1") == null) {
                    v.put("data1", (4..10).mapNotNull { v.getAsString("data$it") }.joinToString(", "))
                }
            }
            "blocked" -> "blocked".also { v.put("e164_number", PhoneNumberUtils.normalizeNumber(v.getAsString("original_number") ?: "")) }
            else -> route(uri).write
        }
        // db.insert returns -1 when SQLite rejects the row, for example a Data row missing its NOT
        // NULL mimetype.
        val id = db.insert(table, null, v)
        // The new id is appended to the URI given, so an insert on the calls URI returns that URI
        // ending in the new row's id; a failed insert sends no notification.
        return if (id < 0) null else ContentUris.withAppendedId(uri, id).also { changed(uri, 1) }
    }

    /** SQLite counts no rows that a view's INSTEAD OF trigger wrote: a view's rows are counted before. */
    private fun write(uri: Uri, selection: String?, args: Array<String>?, op: (String, String?) -> Int): Int {
        // Update and delete share this path: resolve the route, combine the filters, count view
        // rows, run the operation, notify.
        val route = route(uri)
        val where = where(route, selection)
        // Only v_contacts and v_lookup start with "v_"; for those, the matching rows are counted
        // with the same filter and args before the operation runs, so starring contact 3 through
        // contacts/3 reports 1 rather than the 0 SQLite would give.
        val viewRows = if (route.write.startsWith("v_")) DatabaseUtils.queryNumEntries(db, route.write, where, args).toInt() else null
        // For plain tables the count SQLite returns is used as it is.
        return changed(uri, op(route.write, where).let { viewRows ?: it })
    }

    /**
     * An aggregation exception is written as an insert so the keep_together trigger fires; the
     * result is 1 when the insert succeeds and 0 when it fails.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        if (uri.pathSegments[0] == "aggregation_exceptions") changed(uri, if (db.insert("agg_exceptions", null, values) < 0) 0 else 1)
        else write(uri, selection, args) { table, where -> db.update(table, values, where, args) }

    /**
     * Deleting a contact goes through v_contacts, so the triggers also remove its raw contacts and
     * their Data rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        write(uri, selection, args) { table, where -> db.delete(table, where, args) }

    /** A batch is one transaction, as on the platform: one failed operation leaves none applied. */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        // super.applyBatch runs each operation through this provider's own insert, update and
        // delete, so all of them share this one transaction.
        db.beginTransaction()
        try {
            // setTransactionSuccessful is reached only when every operation returned; an exception
            // skips it, so endTransaction rolls the batch back.
            return super.applyBatch(operations).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /** Contacts.CONTENT_VCARD_URI/<lookup key>: that contact as a vCard 3.0 (its name, numbers and emails). */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        // Only URIs whose path starts with contacts/as_vcard are served; any other URI throws
        // FileNotFoundException.
        if (uri.pathSegments.take(2) != listOf("contacts", "as_vcard")) throw FileNotFoundException("No file at $uri")
        // v_data's lookup column is the contact id as text, so the last segment must be a contact
        // id for any rows to be found.
        val rows = db.rawQuery("SELECT display_name, mimetype, data1 FROM v_data WHERE lookup = ? ORDER BY _id", arrayOf(uri.lastPathSegment)).use { c ->
            List(c.count) { c.moveToPosition(it); Triple(c.getString(0), c.getString(1), c.getString(2)) }
        }
        // An unknown key yields no Data rows, so no file is made.
        if (rows.isEmpty()) throw FileNotFoundException("No contact at $uri")
        // FN comes from the first row's display name, followed by TEL lines in row order and then
        // EMAIL lines; Ann with two numbers and one email gives seven lines: BEGIN, VERSION, FN,
        // two TEL lines, EMAIL and END.
        val lines = listOf("BEGIN:VCARD", "VERSION:3.0", "FN:" + rows[0].first) +
            rows.filter { it.second == Phone.CONTENT_ITEM_TYPE }.map { "TEL:" + it.third } + rows.filter { it.second == Email.CONTENT_ITEM_TYPE }.map { "EMAIL:" + it.third } + "END:VCARD"
        // Lines end with CRLF, including the last one, as vCard requires; the temp file is removed
        // when the JVM exits.
        val file = File.createTempFile("contact", ".vcf").apply { deleteOnExit(); writeText(lines.joinToString("\r\n", postfix = "\r\n")) }
        // The length is given as unknown, so a reader reads the file to its end.
        return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    /** BlockedNumberContract.isBlocked and unblock: the original number, or the same normalized number. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // ?1 and ?2 are numbered parameters, each used in more than one place; the ?2 test stops a
        // number that normalizes to nothing from matching rows whose e164_number is empty. With
        // arg "555-0199", ?1 misses an original number of "5550199", but ?2 ("5550199") matches
        // its e164_number.
        val where = "original_number = ?1 OR (?2 != '' AND e164_number = ?2)"
        // A null argument is treated the same as an empty number.
        val args = arrayOf(arg ?: "", PhoneNumberUtils.normalizeNumber(arg ?: ""))
        // Only the is-blocked and unblock methods are answered; any other method gets null.
        return when (method) {
            BlockedNumberContract.METHOD_IS_BLOCKED -> Bundle().apply {
                putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, DatabaseUtils.queryNumEntries(db, "blocked", where, args) > 0)
            }
            BlockedNumberContract.METHOD_UNBLOCK -> Bundle().apply {
                // Unblocking reports how many rows were deleted and notifies the blocked-numbers
                // URI when that count is above zero.
                putInt(BlockedNumberContract.RES_NUM_ROWS_DELETED, changed(BlockedNumberContract.BlockedNumbers.CONTENT_URI, db.delete("blocked", where, args)))
            }
            else -> null
        }
    }
}
