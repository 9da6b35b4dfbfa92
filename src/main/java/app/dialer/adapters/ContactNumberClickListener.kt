/*
 * Handles the SMS and call buttons on a single phone-number row of the mixed contact details list.
 * Each tap reads the holder's current position, takes the ContactNumberItem there and passes its
 * number to the adapter's listener, viewed as TypedHolder.
 */
package app.dialer.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge.TypedHolder
import kotlin.jvm.internal.Lambda

class ContactNumberClickListener(
    val holder: ContactNumberViewHolder,
    val adapter: MixedListAdapter,
    val mode: Int  // 0 = sms, otherwise call
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        // Mode 0 sends an SMS; any other value places a call.
        when (mode) {
            0 -> { // SMS click
                val pos = holder.bindingAdapterPosition
                // A tap on a holder without an adapter position, as during removal, is dropped.
                if (pos == RecyclerView.NO_POSITION) return
                val item = adapter.getItem(pos) as ContactDetailItem
                // A row of another type makes this cast throw; a null listener makes the tap do
                // nothing.
                val contactNumber = (item as ContactNumberItem).contactNumber
                (adapter.listener as TypedHolder?)?.sendSms(contactNumber)
            }

            else -> { // Call click
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adapter.getItem(pos) as ContactDetailItem
                val contactNumber = (item as ContactNumberItem).contactNumber
                (adapter.listener as TypedHolder?)?.callContact(contactNumber)
            }
        }
    }
}
