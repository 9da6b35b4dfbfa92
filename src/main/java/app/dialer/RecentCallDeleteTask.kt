/*
 * Deletes call-log rows for each item and passes a map of item name to success to the callback on
 * the main thread.
 */
package app.dialer

import android.provider.CallLog

import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    class RecentCallDeleteTask(private val callLogItems: List<CallLogItem>, private val activity: RecentCallDetailActivity, private val callback: (Map<String, Boolean>) -> Unit) {
        suspend fun run() {
            val map = mutableMapOf<String, Boolean>()
            callLogItems.forEach {
                // Rows are matched only by date, so every call logged at that exact millisecond is
                // removed. The result is true when at least one row was deleted.
                val r = activity.contentResolver.delete(CallLog.Calls.CONTENT_URI, "date = ?", arrayOf(it.dateMillis.toString())) > 0
                // The map is keyed by name, so items that share a name overwrite each other and
                // the last delete's result wins.
                map.put(it.name, r)
            }
            withContext(Dispatchers.Main) {
                callback.invoke(map)
            }
        }
    }
