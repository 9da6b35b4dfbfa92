/*
 * Imports a list of vCard contacts into the given account, one ContentProvider batch per contact.
 * Each batch starts with a raw contact insert, followed by one data row per vCard field built by
 * the importer. After every contact it emits an ImportLoading with the counts and a time estimate.
 * When the loop ends it emits ImportSuccess with the number of batches that applied without an
 * exception.
 */
package app.contacts.data

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.callbacks.CallbackLambda
import app.calls.jobs.ImportLoading
import app.calls.jobs.ImportState
import app.calls.jobs.ImportSuccess
import app.contacts.ContactImporter
import app.contacts.util.ContactActionLambda
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact
import ezvcard.VCard
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max

class ContactBatchInserter(
    private val contacts: List<ImportableContact>,
    private val accountType: String,
    private val accountName: String,
    private val importer: ContactImporter
) {
    suspend fun insertAll(collector: FlowCollector<ImportState>) {
        val total = contacts.size
        val startTime = System.currentTimeMillis()
        var processed = 0
        var imported = 0

        for (importable in contacts) {
            // The !! sits outside the try below, so a contact with no vCard throws out of
            // insertAll, ends the import and skips ImportSuccess.
            val card: VCard = importable.vCard!!
            val ops = ArrayList<ContentProviderOperation>()
            // The list is empty here, so rawIndex is 0. That is the position the raw contact
            // insert takes next, and every data row is built with this index.
            val rawIndex = ops.size

            ops.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                    .build()
            )

            // Single-valued fields add a row only when present. List fields such as phones,
            // emails, addresses and URLs add one row per entry, and none when the list is empty.
            card.formattedName?.value?.let { name ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        CallbackLambda(name, 22)
                    )
                )
            }

            for (phone in card.telephoneNumbers) {
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        CallbackLambda(phone, 25)
                    )
                )
            }

            for (email in card.emails) {
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        CallbackLambda(email, 26)
                    )
                )
            }

            // Only the first photo is used, and only when it carries inline bytes.
            card.photos.firstOrNull()?.data?.let { bytes ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                        CallbackLambda(bytes, 27)
                    )
                )
            }

            for (address in card.addresses) {
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                        CallbackLambda(address, 28)
                    )
                )
            }

            // Only the first organization is used, and the whole card is passed along with it.
            card.organizations.firstOrNull()?.let { org ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                        ContactActionLambda(6, org, card)
                    )
                )
            }

            card.birthday?.date?.let { date ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                        CallbackLambda(date, 29)
                    )
                )
            }

            card.nickname?.let { nickname ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
                        DataLambda(0, nickname)
                    )
                )
            }

            card.notes.firstOrNull()?.let { note ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                        DataLambda(1, note)
                    )
                )
            }

            // When both this and the formatted name are present, the batch holds two
            // StructuredName rows.
            card.structuredName?.let { value ->
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        CallbackLambda(value, 23)
                    )
                )
            }

            for (uri in card.urls) {
                ops.add(
                    importer.buildDataRow(
                        rawIndex,
                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                        CallbackLambda(uri, 24)
                    )
                )
            }

            // A failed batch is only printed. That contact is not counted in imported but still
            // counts as processed, and the loop goes on.
            try {
                importer.getContext().getContentResolver().applyBatch(
                    ContactsContract.AUTHORITY,
                    ops
                )
                imported++
            } catch (e: Exception) {
                e.printStackTrace()
            }

            processed++
            // Estimate the remaining seconds from the average time per processed contact
            val elapsed = System.currentTimeMillis() - startTime
            // The estimate is the average milliseconds per contact times the contacts left, with
            // truncating division. For example, 4000 ms after 2 of 10 contacts gives 2000 * 8 /
            // 1000 = 16 seconds. max(processed, 1) keeps the divisor non-zero.
            val remaining = (elapsed / max(processed, 1).toLong()) * (total - processed).toLong() / 1000L
            val mins = remaining / 60L
            val secs = remaining % 60L
            val timeStr = StringBuilder()
                .apply {
                    // Minutes appear only when above zero: 90 seconds gives "1m 30s" and 16 gives
                    // "16s". The last contact always shows "0s".
                    if (mins > 0) append(mins).append("m ")
                }
                .append(secs)
                .append("s")
                .toString()

            // Progress is emitted after every contact, whether its batch succeeded or not.
            collector.emit(
                ImportLoading(
                    processed,
                    total,
                    timeStr
                )
            )
        }

        // For an empty list the loop never runs, and ImportSuccess(0) is emitted at once.
        collector.emit(
            ImportSuccess(imported)
        )
    }
}
