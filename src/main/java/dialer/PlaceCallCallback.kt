package dialer

import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity

/**
 * Retries a call from DialerActivity once the request it waited for comes back. Kind 0 gets the
 * permission result map: all granted (or nothing asked) places the call. Kind 1 gets whether the
 * app is now the default dialer: then the call goes through the normal path again.
 */
class PlaceCallCallback(
    private val activity: DialerActivity,
    private val number: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val grants = result as Map<*, *>
                if (grants.values.all { it == true }) {
                    CallUtils.placeCall(activity, number)
                } else {
                    CallUtils.showToastMessage(activity, "Please Grant The Necessary permissions!")
                }
            }
            else -> {
                if (result == true) {
                    DialerActivity.placeCall(activity, number)
                } else {
                    CallUtils.showToastMessage(activity, "Please set as default dialer to proceed")
                }
            }
        }
    }
}
