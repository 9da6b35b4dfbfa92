/*
 * Click handler for a call-log profile row's action views. actionType 0 starts a call to the row's
 * number, and any other value sends an SMS, both through the adapter's listener cast to AppBridge.
 * Presses are ignored while the holder reports NO_POSITION.
 */
package app.dialer.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.AppBridge

class NumberActionLambda(
    private val holder: ContactActionViewHolder,
    private val adapter: MixedListAdapter,
    private val actionType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionType) {
            0 -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                val item = adapter.getItem(it) as CallLogProfileItem
                (adapter.listener as AppBridge).startCall(item.callLog.number)
            }
            else -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                val item = adapter.getItem(it) as CallLogProfileItem
                (adapter.listener as AppBridge).sendSms(item.callLog.number)
            }
        }
    }
}
