/*
 * Handles long presses on rows of several lists; kind decides which holder type owner is cast to
 * and which adapter type is used. Kinds 0 and 3 move a single-selection highlight, then pass the
 * row to the adapter's listener or to a background block check. Kind 1 copies a number to the
 * clipboard, and kind 2 forwards the contact to its adapter. The remaining kinds switch on a
 * static selection flag of the screen and redraw the whole list. Every kind except 2 consumes the
 * press even when nothing was done.
 */
package app.dialer.adapters

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import app.dialer.ui.checkCallLogBlocked
import app.dialer.ui.CallLogFragment
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemLongClickListener(
    private val owner: Any,
    private val adapter: RecyclerView.Adapter<*>,
    private val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = when (kind) {
        0 -> {
            val vh = owner as CallLogViewHolder
            val a = adapter as AfterCallRecentAdapter
            // A holder that is being removed or is not yet laid out reports NO_POSITION; the row
            // is skipped then.
            val pos = vh.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // Moving the highlight: for example, selectedPosition 3 with a press on row 5
                // notifies rows 3 and 5 and stores 5. Pressing the row that is already selected
                // skips the notifications but still calls the listener.
                if (pos != a.selectedPosition) {
                    val old = a.selectedPosition
                    a.selectedPosition = pos
                    if (old != RecyclerView.NO_POSITION) a.notifyItemChanged(old, "SELECTION_CHANGED")
                    a.notifyItemChanged(pos, "SELECTION_CHANGED")
                }
                val item = a.getItem(pos) as CallLogItem
                a.listener.onItemLongClick(item, vh.binding.root)
            }
            true
        }
        1 -> {
            val vh = owner as ContactNumberViewHolder
            val a = adapter as MixedListAdapter
            val pos = vh.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val item = a.getItem(pos)
                val numberItem = item as ContactNumberItem
                // The adapter's context field is cast here because the clipboard service and the
                // toast both need a Context.
                val ctx = a.context as Context
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setText(numberItem.contactNumber.number)
                CallUtils.showToastMessage(ctx, "Copied to clipboard")
            }
            true
        }
        2 -> {
            val vh = owner as ContactViewHolder2
            val a = adapter as ContactListAdapter
            val pos = vh.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val contact = a.getItem(pos) as ContactDetails
                a.onItemLongClick(contact)
                true
            } else false
        }
        3 -> {
            val vh = owner as RecentCallViewHolder
            val a = adapter as RecentCallsAdapter
            val pos = vh.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                if (pos != a.selectedPosition) {
                    val old = a.selectedPosition
                    a.selectedPosition = pos
                    if (old != RecyclerView.NO_POSITION) a.notifyItemChanged(old, "SELECTION_CHANGED")
                    a.notifyItemChanged(pos, "SELECTION_CHANGED")
                }
                val item = a.getItem(pos) as CallLogItem
                val anchor = vh.binding.root
                val owner = a.fragmentWrapper
                val activity = owner.target as CallLogFragment
                // The block check runs on the IO dispatcher within the fragment's lifecycleScope,
                // so it is cancelled when that lifecycle ends.
                activity.lifecycleScope.launch(Dispatchers.IO) { activity.checkCallLogBlocked(item, anchor) }
            }
            true
        }
        4 -> {
            val vh = owner as android.widget.PopupWindow
            val a = adapter as ContactListAdapter2
            // The static flag is set before the popup closes and before onSelectionChanged runs.
            // After that, every row is redrawn, not only the pressed one.
            NoNumberActivity.isSelectionMode = true
            vh.dismiss()
            a.onSelectionChanged.invoke()
            a.notifyDataSetChanged()
            true
        }
        5 -> {
            val vh = owner as RecentCallViewHolder2
            val a = adapter as CallLogAdapter
            RecentCallDetailActivity.isSelectionMode = true
            // Toggling the pressed row's own selection makes the long press select the row as well
            // as enter selection mode.
            vh.toggleItemSelection()
            a.onSelectionChanged.invoke()
            a.notifyDataSetChanged()
            true
        }
        else -> {
            val vh = owner as ContactViewHolder
            val a = adapter as ContactListAdapter2
            UnnamedContactActivity.selectionMode = true
            vh.toggleSelection()
            a.onSelectionChanged.invoke()
            a.notifyDataSetChanged()
            true
        }
    }
}
