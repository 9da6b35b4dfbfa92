/*
 * Handles taps on the recent-call detail screen by click id. Id 0 calls the shown number, 1 asks
 * for confirmation and then deletes through RecentCallDetailSelectionLambda, 2 requests call-log
 * and contact permissions, and any other id closes the activity. Calling passes through three
 * checks in order: SIM ready, then default dialer role, then call permissions. Each failed check
 * shows a toast or launches the matching request instead of calling. The confirmation popup is
 * built locally inside onClick for each tap.
 */
package app.dialer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity
import com.zentarel.phonecontacts.call.dialer.databinding.ConfirmationDialogBinding

import app.contacts2.CallUtils

class RecentCallDetailClickListener(
    private val activity: RecentCallDetailActivity,
    private val clickId: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        // Shows a focusable popup centered over a dimmed screen. Cancel only dismisses it; delete
        // dismisses it and then runs onDelete.
        fun showDeletePopup(anchor: View, onDelete: () -> Unit) {
            val inflater = LayoutInflater.from(activity).inflate(R.layout.confirmation_dialog, null)
            val binding = ConfirmationDialogBinding.bind(inflater)

            val popupWindows = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            popupWindows.isOutsideTouchable = true
            popupWindows.isFocusable = true
            popupWindows.showAtLocation(anchor, Gravity.CENTER, 0, 0)

            // This has to happen after showAtLocation: only then does the content have a parent
            // window view whose WindowManager layout params can be changed.
            val popupView = popupWindows.contentView.parent as View
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply {
                val lp = popupView.layoutParams as WindowManager.LayoutParams
                // FLAG_DIM_BEHIND is added to the window flags, dimming the
                // screen behind to 30%.
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.3f
                // Applies the changed flags and dim amount to the window that is already on
                // screen.
                updateViewLayout(popupView, lp)
            }

            binding.DescriptionText.text = activity.getString(R.string.confirmation_dialog)
            binding.TitleText.text = activity.getString(R.string.are_you_sure_you_want_to_delete_all_calls_from_this_contact)
            binding.delete.text = activity.getString(R.string.delete)
            binding.imageView.setImageResource(R.drawable.delete_all_icon)

            binding.delete.backgroundTintList = activity.getColorStateList(R.color.red)

            binding.cancel.setOnClickListener {
                popupWindows.dismiss()
            }
            binding.delete.setOnClickListener {
                popupWindows.dismiss()
                onDelete()
            }
        }

        when(clickId) {
            0->{
                if (CallUtils.isSimReady(activity)) {
                    if (CallUtils.isDefaultDialer(activity)) {
                        val requiredPermissions = CallUtils.callPermissions
                        if (CallUtils.hasAllPermissions(activity, requiredPermissions)) {
                            // With no callLogItem, nothing happens even though every check passed.
                            activity.callLogItem?.let { item -> CallUtils.placeCall(activity, item.number) }
                        } else {
                            activity.secondaryPermissionsLauncher.launch(requiredPermissions)
                        }
                    } else {
                        // Without the dialer role, the request is handed to CallUtils along with
                        // the activity's launcher and a result lambda for id 0.
                        CallUtils.requestDefaultDialerRole(activity, activity.permissionLauncher as ActivityResultLauncher<Intent>, RecentCallDetailResultLambda(activity, 0) as (Boolean) -> Unit)
                    }
                } else {
                    Toast.makeText(activity, "No SIM Card", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val onDelete: () -> Unit = { RecentCallDetailSelectionLambda(activity, 0).invoke() }
                // The popup uses the secondary control only as its anchor; Gravity.CENTER still
                // places it in the middle of the screen.
                showDeletePopup(activity.binding.secondaryControl as View, onDelete)
            }
            2->{
                val permissions = CallUtils.callLogAndContactPermissions
                // This request is launched even when the permissions are already granted.
                activity.requestPermissionsLauncher.launch(permissions)
            }
            else->{
                activity.finish()
            }
        }
    }
}
