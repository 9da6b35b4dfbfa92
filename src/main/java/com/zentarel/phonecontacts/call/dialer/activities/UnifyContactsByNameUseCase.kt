package com.zentarel.phonecontacts.call.dialer.activities

import android.content.ContentProviderOperation
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log

/**
 * Joins the duplicate contacts that MergeContactNumberActivity lists: within each group of one
 * name, every raw contact is kept together with the group's first one (AggregationExceptions), so
 * the provider shows them as one contact. Runs off the main thread; onDone runs on the main thread
 * afterwards, whether or not the merge succeeded.
 */
class UnifyContactsByNameUseCase(private val activity: MergeContactNumberActivity) {

    fun start(onDone: () -> Unit) {
        val groups = activity.contactGroups
        Thread {
            val operations = ArrayList<ContentProviderOperation>()
            for (group in groups) {
                val rawIds = group.contacts.map { it.id }.filter { it.isNotEmpty() }.distinct()
                if (rawIds.size < 2) continue
                val first = rawIds[0]
                for (other in rawIds.drop(1)) {
                    operations.add(
                        ContentProviderOperation.newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI)
                            .withValue(ContactsContract.AggregationExceptions.TYPE, ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)
                            .withValue(ContactsContract.AggregationExceptions.RAW_CONTACT_ID1, first.toLong())
                            .withValue(ContactsContract.AggregationExceptions.RAW_CONTACT_ID2, other.toLong())
                            .build()
                    )
                }
            }
            try {
                if (operations.isNotEmpty()) {
                    activity.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                }
            } catch (e: Exception) {
                Log.e("MergeContactNumberActivity", "merging duplicates failed: ${e.message}")
            }
            Handler(Looper.getMainLooper()).post { if (!activity.isFinishing) onDone() }
        }.start()
    }
}
