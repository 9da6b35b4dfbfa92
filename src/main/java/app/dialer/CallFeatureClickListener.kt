/*
 * Turns the after-call preference on or off from a click, or closes the screen. Turning it off
 * always works. Turning it on requires the app to be the default dialer. Otherwise the user is
 * asked to make it one, and the activity's pending flag records that request.
 */
package app.dialer

import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import android.view.View
import androidx.core.content.edit
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity

/**
 * Click handling of `CallFeatureActivity`: [kind] 0 closes the screen, any other
 * value toggles the after-call feature, first asking to become the default
 * dialer when needed.
 */
class CallFeatureClickListener(
    private val activity: CallFeatureActivity,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only kind decides the action.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                // The flag is read on every click and counts as off when it was never saved.
                if (CallUtils.preferences.getBoolean("isAfterCallActive", false)) {
                    // Switching off needs no dialer check.
                    CallUtils.preferences.edit { putBoolean("isAfterCallActive", false) }
                    activity.updateToggleIcon()
                } else {
                    // Check if app is default dialer
                    val telecomManager = activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    val isDefault = telecomManager.defaultDialerPackage == activity.packageName

                    if (!isDefault) {
                        // The preference is left off on this path; the flag is set before
                        // launching so the request is marked as pending.
                        activity.pendingDefaultDialerRequest = true
                        val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                            putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.packageName)
                        }
                        activity.roleRequestLauncher.launch(intent)
                    } else {
                        // The feature is enabled directly only while the app already holds the
                        // default dialer role, and the pending flag is cleared.
                        CallUtils.preferences.edit { putBoolean("isAfterCallActive", true) }
                        activity.updateToggleIcon()
                        activity.pendingDefaultDialerRequest = false
                    }
                }
            }
        }
    }
}
