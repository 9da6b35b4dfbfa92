/*
 * Shows the blocked-number list or a confirmation popup on the activity's screen, depending on the
 * kind fixed at construction. The list path switches between the recycler and the empty text, then
 * hands the whole list to the activity's adapter. The popup path builds its own layout and shows
 * it centered over the list. It then dims the window behind it and wires two buttons. The
 * activity's addRemoveBlockedNumber runs only from the confirm button.
 */
package app.dialer

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.BlockedNumbers

/**
 * Callbacks of [BlockedNumberActivity], chosen by [kind]: 0 shows the list of
 * blocked numbers, 1 shows a confirmation popup for one blocked number, any
 * other value closes the activity on back press.
 */
class BlockedNumberCallbacks(
    private val activity: BlockedNumberActivity,
    private val kind: Int,
) : (Any) -> Unit {

    /**
     * The value's type must match the kind: a List for 0 and a BlockedNumbers for 1, or the cast
     * throws ClassCastException; other kinds ignore the value.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val lst = value as List<Any>
                // Exactly one of the recycler and the empty text is visible at a time.
                if (lst.isEmpty()) {
                    activity.binding.rvBlocked.visibility = View.GONE
                    activity.binding.emptyText.visibility = View.VISIBLE
                } else {
                    activity.binding.rvBlocked.visibility = View.VISIBLE
                    activity.binding.emptyText.visibility = View.GONE
                }
                // The whole list is replaced and every row is redrawn, since no per-item change is
                // reported.
                activity.blockListAdapter.items = lst
                activity.blockListAdapter.notifyDataSetChanged()
            }
            1 -> {
                val syncDialogData = value as BlockedNumbers
                val rvBlocked = activity.binding.rvBlocked
                // The call is deferred, so the number changes only on confirm; cancelling or
                // touching outside the popup leaves it untouched.
                val onConfirm: () -> Unit = { activity.addRemoveBlockedNumber(syncDialogData) }
                val root = LayoutInflater.from(activity).inflate(2131558468, null, false)
                val barrier: Barrier? = root.findViewById(2131361917)
                val icon: ImageView? = root.findViewById(2131362177)
                val cancelButton: TextView? = root.findViewById(2131362761)
                val confirmButton: TextView? = root.findViewById(2131362769)
                val messageText: TextView? = root.findViewById(2131362771)
                val titleText: TextView? = root.findViewById(2131362834)
                // All six views are checked before any is used, so a layout without one fails here
                // instead of later.
                if (barrier == null || icon == null || cancelButton == null ||
                    confirmButton == null || messageText == null || titleText == null
                ) {
                    // The first missing view in this order is reported, e.g. with icon and
                    // titleText both null, icon's ID is named.
                    val missingId = when {
                        barrier == null -> 2131361917
                        icon == null -> 2131362177
                        cancelButton == null -> 2131362761
                        confirmButton == null -> 2131362769
                        messageText == null -> 2131362771
                        else -> 2131362834
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(missingId)
                    )
                }
                // This cast throws ClassCastException if the layout's root is not a FrameLayout.
                val dialogRoot = root as FrameLayout
                val popup = PopupWindow(
                    dialogRoot,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true,
                )
                // Touching outside dismisses the popup without running onConfirm.
                popup.isOutsideTouchable = true
                popup.isFocusable = true
                // The list view serves only as the anchor; Gravity.CENTER with zero offsets
                // centres the popup in the window.
                popup.showAtLocation(rvBlocked, Gravity.CENTER, 0, 0)

                // Dim the screen behind the popup.
                val container = popup.contentView.parent as View
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The content view gets this window container as parent only once the popup is
                // shown, so these steps must follow showAtLocation.
                val params = container.layoutParams as WindowManager.LayoutParams
                // This assignment adds FLAG_DIM_BEHIND to the existing flags.
                // dimAmount runs from 0 (no dimming) to 1 (fully dark).
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.dimAmount = 0.3f
                // The changed params only take effect once they are pushed to the popup window
                // that is already shown.
                windowManager.updateViewLayout(container, params)

                // The popup is already visible, so these texts and the tint update it in place.
                titleText.text = activity.getString(2131886522)
                messageText.text = activity.getString(2131886130)
                confirmButton.text = activity.getString(2131886521)
                icon.setImageResource(2131231178)
                confirmButton.backgroundTintList = activity.getColorStateList(2131100499)
                cancelButton.setOnClickListener { popup.dismiss() }
                // Confirm runs the change before dismissing; cancel only dismisses.
                confirmButton.setOnClickListener {
                    onConfirm()
                    popup.dismiss()
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
