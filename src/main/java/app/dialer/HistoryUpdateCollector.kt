/*
 * Applies values from the history screen's flows to the activity, with the mode chosen by type.
 * Type 0 rebuilds the adapter's rows from a list of call log entries. Type 1 stores the contact
 * details, refreshes the profile photo and calls toggleFavourite with the contact's id and starred
 * value. Any other type applies an id and starred pair to the third icon. Values are cast without
 * checks, so each collector must be attached to a flow of the matching type.
 */
package app.dialer

import android.content.Context
import android.util.Log
import app.calls.jobs.toggleFavourite
import app.dialer.adapters.CallDetailItem
import app.dialer.adapters.CallDetailSubItem
import app.dialer.adapters.CallDetailTextItem
import app.dialer.adapters.CallLogEntryItem
import app.dialer.adapters.CallLogProfileItem
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import kotlinx.coroutines.flow.FlowCollector

class HistoryUpdateCollector(
    private val activity: UpdatedHistoryActivity,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {

            0 -> {
                val list = value as List<CallLogItem>
                val adapter = activity.adapter
                // callLogItem is asserted non-null, so it must be set before the flow emits.
                val single = activity.callLogItem!!

                // Rows go in a fixed order: profile header, a heading, the number row, then, only
                // when entries exist, a second heading and one row per entry.
                val ui = mutableListOf<Any>()
                ui.add(CallLogProfileItem(single))

                val context = adapter.context as Context

                ui.add(CallDetailTextItem(context.getString(2131886191), false))
                ui.add(CallDetailSubItem(single.number))

                if (list.isNotEmpty()) {
                    // The heading flag is true from four entries up; for example, 3 entries give
                    // false and 4 give true.
                    val showSpam = list.size >= 4
                    ui.add(CallDetailTextItem(context.getString(2131886192), showSpam))
                    ui.addAll(list.map { CallLogEntryItem(it) })
                }

                Log.e("UpdatedHistoryActivity", "updateData: $ui")
                adapter.submitList(ui)
            }

            1 -> {
                val contactDetail = value as ContactDetails?

                Log.e("UpdatedHistoryActivity", "CAll Details Photo: ${contactDetail?.photo}")
                Log.e("UpdatedHistoryActivity", "call Log Photo: ${activity.callLogItem?.photoUri}")

                // A null value still overwrites contactDetails, but it skips the photo update and
                // the toggleFavourite call.
                activity.contactDetails = contactDetail
                contactDetail?.let {
                    // Only a non-empty photo replaces the call log photo and the profile image in
                    // the adapter.
                    if (it.photo.isNotEmpty()) {
                        activity.callLogItem?.photoUri = it.photo
                        val adapter = activity.adapter
                        adapter.updateProfileImage(it.photo)
                    }
                }

                contactDetail?.let {
                    activity.getViewModel().toggleFavourite(
                        it.id,
                        it.starred
                    )
                }
            }

            else -> {
                val info = value as Pair<String, String>?
                info?.let { (id, starred) ->
                    if (id == activity.contactDetails?.id) {
                        activity.contactDetails?.starred = starred
                        activity.getBinding().thirdIcon.setImageResource(
                            if (starred == "1") 2131231054
                            else 2131231055
                        )
                    }
                }
            }
        }
    }
}
