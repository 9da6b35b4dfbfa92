/*
 * A function object used as a row click handler on recent-call rows, with the mode fixing which
 * action runs. Both branches first read the holder's bindingAdapterPosition and do nothing when it
 * is -1. Otherwise they take the CallLogItem at that position from the adapter's current list. The
 * dial branch checks SIM readiness before handing the number to onNumberClick. The history branch
 * resolves a contact id, stores it on the item, and starts UpdatedHistoryActivity from the
 * CallLogFragment held in fragmentWrapper.
 */
package app.dialer.adapters

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import app.bridge.AppLog
import app.dialer.ui.CallLogFragment
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

// Mode 0 calls the number of the row, any other mode opens its call history.
class RecentCallClickListener(
    private val holder: RecentCallViewHolder,
    private val adapter: RecentCallsAdapter,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // The position is -1 while the holder is being removed or the adapter has changed
                // before the next layout. A click then is dropped.
                val position = this.holder.bindingAdapterPosition
                if (position != -1) {
                    val adapter = this.adapter
                    if (CallUtils.isSimReady(adapter.context)) {
                        // The cast holds because RecentCallViewHolder is created only for view
                        // type 0, which only a CallLogItem yields.
                        adapter.onNumberClick.invoke((adapter.currentList[position] as CallLogItem).number)
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(adapter.context, "No SIM Card", 0).show()
                    }
                }
                return Unit
            }

            else -> {
                val position = this.holder.bindingAdapterPosition
                if (position != -1) {
                    val adapter = this.adapter
                    val item = adapter.currentList[position] as CallLogItem
                    val number = item.number
                    // Stays empty when the lookup finds no contact, returns a null cursor or
                    // throws, so the history screen always gets a non-null id.
                    var contactId = ""
                    try {
                        // The number is encoded into the PhoneLookup filter path so characters
                        // such as '+' or '#' survive as part of the path.
                        val lookupUri = Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(number)
                        )
                        // Only the _id column is requested. use closes the cursor on every path.
                        adapter.context.contentResolver.query(
                            lookupUri,
                            arrayOf("_id"),
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            contactId = if (cursor.moveToFirst()) {
                                // Only the first matching contact is taken when several share the
                                // number.
                                cursor.getString(cursor.getColumnIndex("_id")) ?: ""
                            } else {
                                ""
                            }
                        }
                    } catch (e: Exception) {
                        // Failures such as a SecurityException without contacts permission are
                        // logged, and the activity is still opened with an empty id.
                        AppLog.logError(e, StringBuilder("getContactIdFromPhoneNumber: "), "RecentCallsAdapter")
                    }
                    // The item in the adapter's list is changed in place before it is put into the
                    // intent, so the list row keeps the resolved id too.
                    item.contactId = contactId
                    // requireActivity throws if the fragment is not attached when the click runs.
                    val fragment = adapter.fragmentWrapper.target as CallLogFragment
                    fragment.startActivity(
                        Intent(
                            fragment.requireActivity(),
                            UpdatedHistoryActivity::class.java
                        ).putExtra("callLogItem", item)
                    )
                }
                return Unit
            }
        }
    }
}
