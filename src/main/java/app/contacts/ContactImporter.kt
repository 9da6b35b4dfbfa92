package app.contacts

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.provider.ContactsContract

/**
 * Builds the insert operations of one imported vCard: each data row is tied to the raw contact
 * inserted at rawIndex of the same batch.
 */
class ContactImporter(private val context: Context) {

    fun getContext(): Context = context

    /**
     * A Data row of the given MIME type; fill puts the row's columns into the values.
     */
    fun buildDataRow(rawIndex: Int, mimeType: String, fill: (ContentValues) -> Any?): ContentProviderOperation {
        val values = ContentValues()
        fill(values)
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawIndex)
            .withValue(ContactsContract.Data.MIMETYPE, mimeType)
            .withValues(values)
            .build()
    }
}
