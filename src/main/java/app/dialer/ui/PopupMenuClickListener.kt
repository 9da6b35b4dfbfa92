/*
 * Handles taps on the call-log page's popup menu items, choosing the action by the code given at
 * construction: 0 opens speed dial, 1 opens settings, and any other value opens the
 * blocked-numbers screen. Speed dial and blocked numbers open only when this app is the default
 * dialer; otherwise a toast asks the user to set it. Every branch dismisses the popup, including
 * the refused ones.
 */
package app.dialer.ui

import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import android.view.View
import android.widget.PopupWindow
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity
import app.contacts2.CallUtils

class PopupMenuClickListener(private val fragment: CallLogFragment, private val popupWindow: PopupWindow, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val telecomManager = fragment.requireContext()
                    .getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                // The app counts as default dialer only when TelecomManager's default dialer
                // package equals this app's package name; a null package never matches.
                if (telecomManager.defaultDialerPackage == fragment.requireContext().packageName) {
                    val intent = Intent(fragment.requireContext(), SpeedDialActivity::class.java)
                    fragment.startActivity(intent)
                } else {
                    CallUtils.showToastMessage(
                        fragment.requireContext(),
                        "Please set this app as default dialer"
                    )
                }
                popupWindow.dismiss()
            }
            1 -> {
                val intent = Intent(fragment.requireContext(), SettingsActivity::class.java)
                fragment.startActivity(intent)
                popupWindow.dismiss()
            }
            else -> {
                // Same default-dialer check as action 0, applied here to the blocked-numbers
                // screen.
                val telecomManager = fragment.requireContext().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                if (telecomManager.defaultDialerPackage == fragment.requireContext().packageName) {
                    val intent = Intent(fragment.requireContext(), BlockedNumberActivity::class.java)
                    fragment.startActivity(intent)

                } else {
                    CallUtils.showToastMessage(fragment.requireContext(), "Please set this app as default dialer")
                }
                popupWindow.dismiss()
            }
        }
    }
}
