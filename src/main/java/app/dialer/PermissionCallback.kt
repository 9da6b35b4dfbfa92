package app.dialer

import android.widget.Toast
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity

/**
 * Result callbacks of UpdatedHistoryActivity. Kind 0 gets the result of the call-log and contacts
 * permission request (a Boolean, or the map of grants): once everything is granted the history is
 * loaded. Any other kind gets whether deleting this number's calls worked: on success the screen
 * closes, since nothing is left to show; otherwise a toast says so.
 */
class PermissionCallback(
    private val activity: UpdatedHistoryActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val granted = if (result is Map<*, *>) result.values.all { it == true } else result == true
                if (granted) {
                    activity.loadData()
                }
            }

            else -> {
                if (result == true) {
                    activity.finish()
                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
