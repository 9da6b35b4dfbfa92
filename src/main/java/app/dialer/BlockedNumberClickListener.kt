/*
 * Handles taps on the blocked-number screen. Click id 0 closes the activity. Any other id first
 * asks for the default dialer role, and once the app holds it, requests call-log and contact
 * permissions. On Q and later the role request goes through RoleManager and the activity's
 * launcher; on older versions the telecom change-default-dialer screen is started directly.
 */
package app.dialer

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import android.view.View

import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity

import app.contacts2.CallUtils

class BlockedNumberClickListener(
    private val activity: BlockedNumberActivity,
    private val clickId: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when(clickId) {
            0-> {
                activity.finish()
            }
            else->{
                if (!CallUtils.isDefaultDialer(activity)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
                        // The request is launched only when the role exists and is not yet held;
                        // otherwise this click does nothing.
                        if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                            val intent: Intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                            activity.requestPermissionLauncher.launch(intent)
                        }
                    } else {
                        // Below Q there is no role API, so the system screen is asked to make this
                        // package the default dialer.
                        val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        intent.putExtra(
                            TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                            activity.packageName
                        )
                        activity.startActivity(intent)
                    }
                } else {
                    // The app is already the default dialer here, so the permission request is
                    // launched only when at least one permission is missing.
                    val requiredPermissions = CallUtils.callLogAndContactPermissions
                    if (!CallUtils.hasAllPermissions(activity, requiredPermissions)) {
                        activity.startActivityLauncher.launch(requiredPermissions)
                    }
                }

            }
        }
    }
}
