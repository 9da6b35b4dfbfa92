package app.dialer.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CallLog
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity

/**
 * Items of CallLogFragment's more menu: 0 opens settings, 1 clears the call history and reloads
 * the list, any other action opens the blocked numbers (as the default dialer only). The popup
 * closes in every case.
 */
class MenuItemClickListener(
    private val fragment: CallLogFragment,
    private val popupWindow: PopupWindow,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        when (action) {
            0 -> fragment.startActivity(Intent(context, SettingsActivity::class.java))
            1 -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    context.contentResolver.delete(CallLog.Calls.CONTENT_URI, null, null)
                    fragment.viewModel.clearLog()
                } else {
                    CallUtils.showToastMessage(context, "Permission required")
                }
            }
            else -> {
                if (CallUtils.isDefaultDialer(context)) {
                    fragment.startActivity(Intent(context, BlockedNumberActivity::class.java))
                } else {
                    CallUtils.showToastMessage(context, "Please set this app as default dialer")
                }
            }
        }
        popupWindow.dismiss()
    }
}
