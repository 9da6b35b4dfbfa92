/*
 * Handles taps on a contact's call, SMS and email actions in the mixed contact details list. Each
 * tap reads the holder's current adapter position and looks up the EmptyEntry there. It then
 * passes a chosen number or address to the adapter's listener, viewed as TypedHolder, or shows a
 * toast when the entry has nothing to use.
 */
package app.dialer.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge.TypedHolder
import app.contacts2.CallUtils
import kotlin.jvm.internal.Lambda

/**
 * Extends Kotlin's Lambda with arity 1 and implements (View) -> Unit, so an instance can serve as
 * a view click handler.
 */
class ContactActionClickListener(
    val holder: ContactActionViewHolder2,
    val adapter: MixedListAdapter,
    val viewType: Int  // 0 = call, 1 = sms, otherwise email
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        when (viewType) {
            0 -> { // Call click
                // NO_POSITION means the holder is no longer tied to an adapter item, as during
                // removal, so the tap is dropped.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                // The item must be an EmptyEntry; any other row type makes these casts throw.
                val item = adapter.getItem(pos) as ContactDetailItem

                val contactDetails = (item as EmptyEntry).contactDetails

                if (contactDetails.contactNumber.isNotEmpty()) {
                    // A number whose isDefault is true wins, and null counts as not default; with
                    // no default, the first number in list order is used.
                    val defaultNumber = contactDetails.contactNumber.find { it.isDefault == true }
                    // A null listener makes the tap do nothing, while a non-null listener of
                    // another type makes the cast throw.
                    if (defaultNumber != null) {
                        (adapter.listener as TypedHolder?)?.callContact(defaultNumber)
                    } else {
                        (adapter.listener as TypedHolder?)?.callContact(contactDetails.contactNumber.first())
                    }
                }else {
                    CallUtils.showToastMessage(holder.itemView.context,"No Number Found")
                }
            }

            1 -> { // SMS click
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adapter.getItem(pos) as ContactDetailItem
                val contactDetails = (item as EmptyEntry).contactDetails

                // Same number choice as the call branch, but passed to sendSms.
                if (contactDetails.contactNumber.isNotEmpty()){
                    val defaultNumber = contactDetails.contactNumber.find { it.isDefault == true }
                    if (defaultNumber != null) {
                        (adapter.listener as TypedHolder?)?.sendSms(defaultNumber)
                    } else {
                        // fallback
                        (adapter.listener as TypedHolder?)?.sendSms(contactDetails.contactNumber.first())
                    }
                }else{
                    CallUtils.showToastMessage(holder.itemView.context,"No Number Found")
                }

            }

            else -> { // Email click
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adapter.getItem(pos) as ContactDetailItem

                val contactDetails = (item as EmptyEntry).contactDetails

                // Only the first email address is used; no default is looked for.
                if (contactDetails.emailAddress.isNotEmpty()){
                    (adapter.listener as TypedHolder?)?.sendEmail(contactDetails.emailAddress.first())
                }else{
                    CallUtils.showToastMessage(holder.itemView.context,"No Email Found")
                }

            }
        }
    }

}
