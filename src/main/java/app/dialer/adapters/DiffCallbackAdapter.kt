/*
 * Supplies DiffUtil's item and content checks for many RecyclerView lists, with the constructor's
 * kind choosing which model type both rows are cast to. Each list must hold only the types its
 * kind expects, or the casts throw ClassCastException. DiffUtil first pairs old and new rows
 * through areItemsTheSame on a key such as an id, name or number. It then calls areContentsTheSame
 * on each pair, and getChangePayload only for pairs whose contents differ. The payload marker lets
 * the adapter redraw part of a row instead of rebinding all of it.
 */
package app.dialer.adapters

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel
import com.zentarel.phonecontacts.call.dialer.modelClass.TabItem
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

class DiffCallbackAdapter(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Kinds 0 to 10 are matched explicitly; any other kind is treated as a TabItem list.
     */
    override fun areContentsTheSame(o: Any, n: Any): Boolean = when (kind) {
        0 -> (o as AccountListItem) == (n as AccountListItem)
        // Beyond plain equality, a changed photoUri alone also marks the row as changed, which
        // lets getChangePayload send "PHOTO_UPDATE".
        1 -> (o as CallLogItem) == (n as CallLogItem) && o.photoUri == n.photoUri
        2 -> {
            val oC = o as ExportableContacts
            val nC = n as ExportableContacts
            // Each copy takes the other row's flag, so rows whose isSelected differs still compare
            // unequal. A selection toggle therefore counts as a contents change, and
            // getChangePayload reports it as "selection_changed".
            oC.copy(isSelected = nC.isSelected) == nC.copy(isSelected = oC.isSelected)
        }
        3 -> {
            val oC = o as ImportableContact
            val nC = n as ImportableContact
            oC.copy(isSelected = nC.isSelected) == nC.copy(isSelected = oC.isSelected)
        }
        4 -> o as ContactDetails == n as ContactDetails
        5 -> (o as ContactDetails) == (n as ContactDetails)
        6 -> o as CallDetailItem == n as CallDetailItem
        7 -> o as LanguageModel == n as LanguageModel
        8 -> {
            val o8 = o as ContactDetailItem
            val n8 = n as ContactDetailItem
            // Each detail row type compares only the field it shows. Rows of two different
            // subtypes never match.
            when {
                o8 is EmptyEntry && n8 is EmptyEntry -> {
                    val oCt = o8.contactDetails
                    val nCt = n8.contactDetails
                    // Only these four header fields are compared, so other contact changes leave
                    // this row as it is.
                    oCt.photo == nCt.photo && oCt.name == nCt.name && oCt.phoneticName == nCt.phoneticName && oCt.company == nCt.company
                }
                o8 is EmptyEntryItem && n8 is EmptyEntryItem -> true
                // Only the blocked flag is compared here; a different number is already a
                // different item under areItemsTheSame.
                o8 is ContactNumberItem && n8 is ContactNumberItem -> o8.contactNumber.isBlocked == n8.contactNumber.isBlocked
                o8 is EmailAddressItem && n8 is EmailAddressItem -> o8.email == n8.email
                o8 is AddressItem && n8 is AddressItem -> o8.address == n8.address
                o8 is RelatedPersonItem && n8 is RelatedPersonItem -> o8.relation == n8.relation
                o8 is EventDateItem && n8 is EventDateItem -> o8.event == n8.event
                o8 is WebsiteItem && n8 is WebsiteItem -> o8.website == n8.website
                o8 is NotesItem && n8 is NotesItem -> o8.note == n8.note
                o8 is RingtoneEntry && n8 is RingtoneEntry -> o8.contactDetails.ringtone == n8.contactDetails.ringtone
                else -> false
            }
        }
        // Kinds 9 and 10 mix model rows with SharedInstance rows; any two SharedInstance rows
        // count as equal, and a model row never equals one.
        9 -> when {
            o is ContactDetails && n is ContactDetails -> o == n
            else -> o is SharedInstance && n is SharedInstance
        }
        10 -> when {
            o is CallLogItem && n is CallLogItem -> o == n && o.photoUri == n.photoUri
            else -> o is SharedInstance && n is SharedInstance
        }
        else -> o as TabItem == n as TabItem
    }
    /**
     * Each branch gives the identity key for a row; when it differs, DiffUtil treats the change as
     * a removal plus an insertion, not an update.
     */
    override fun areItemsTheSame(o: Any, n: Any): Boolean = when (kind) {
        0 -> (o as AccountListItem) == (n as AccountListItem)
        1 -> (o as CallLogItem).id == (n as CallLogItem).id
        2 -> {
            val oC = o as ExportableContacts
            val nC = n as ExportableContacts
            // Export rows have no id, so the name, numbers, emails and index-header flag together
            // act as the key.
            oC.name == nC.name && oC.phoneNumbers == nC.phoneNumbers && oC.emails == nC.emails && oC.isAlphabeticIndex == nC.isAlphabeticIndex
        }
        3 -> {
            val oC = o as ImportableContact
            val nC = n as ImportableContact
            oC.fullName == nC.fullName && oC.phoneNumbers == nC.phoneNumbers && oC.emails == nC.emails && oC.isAlphabeticIndex == nC.isAlphabeticIndex
        }
        4 -> (o as ContactDetails).id == (n as ContactDetails).id
        5 -> (o as ContactDetails).id == (n as ContactDetails).id
        6 -> o as CallDetailItem == n as CallDetailItem
        7 -> (o as LanguageModel).langCode == (n as LanguageModel).langCode
        8 -> {
            val o8 = o as ContactDetailItem
            val n8 = n as ContactDetailItem
            when {
                // Header and ringtone rows are keyed by contact id, so editing their fields keeps
                // the same row.
                o8 is EmptyEntry && n8 is EmptyEntry -> o8.contactDetails.id == n8.contactDetails.id
                o8 is EmptyEntryItem && n8 is EmptyEntryItem -> true
                o8 is ContactNumberItem && n8 is ContactNumberItem -> o8.contactNumber.number == n8.contactNumber.number
                o8 is EmailAddressItem && n8 is EmailAddressItem -> o8.email.emailAddress == n8.email.emailAddress
                o8 is AddressItem && n8 is AddressItem -> o8.address.address == n8.address.address
                o8 is RelatedPersonItem && n8 is RelatedPersonItem -> o8.relation.name == n8.relation.name
                o8 is EventDateItem && n8 is EventDateItem -> o8.event.date == n8.event.date
                o8 is WebsiteItem && n8 is WebsiteItem -> o8.website.websiteName == n8.website.websiteName
                o8 is NotesItem && n8 is NotesItem -> o8.note.note == n8.note.note
                o8 is RingtoneEntry && n8 is RingtoneEntry -> o8.contactDetails.id == n8.contactDetails.id
                else -> false
            }
        }
        9 -> when {
            o is ContactDetails && n is ContactDetails -> o.id == n.id
            else -> o is SharedInstance && n is SharedInstance
        }
        10 -> when {
            o is CallLogItem && n is CallLogItem -> o.id == n.id
            else -> o is SharedInstance && n is SharedInstance
        }
        else -> (o as TabItem).title == (n as TabItem).title
    }
    /**
     * DiffUtil reaches this only for pairs that are the same item with different contents. Kinds
     * 0, 5 and 6 go to the base class, which returns null and asks for a full rebind.
     */
    override fun getChangePayload(o: Any, n: Any): Any? = when (kind) {
        1 -> {
            val oC = o as CallLogItem
            val nC = n as CallLogItem
            // A photo change yields "PHOTO_UPDATE".
            when {
                oC.photoUri != nC.photoUri -> "PHOTO_UPDATE"
                else -> "".takeIf { it.isNotEmpty() }
            }
        }
        2 -> if ((o as ExportableContacts).isSelected != (n as ExportableContacts).isSelected) "selection_changed" else null
        3 -> if ((o as ImportableContact).isSelected != (n as ImportableContact).isSelected) "selection_changed" else null
        4 -> {
            val oC = o as ContactDetails
            val nC = n as ContactDetails
            when {
                oC.number != nC.number || oC.name != nC.name -> ContactDiffCallback.instance
                else -> null
            }
        }
        // The new selection flag is returned whenever contents differ, even if that flag itself
        // did not change.
        7 -> (n as LanguageModel).isSelected
        8 -> {
            val o8 = o as ContactDetailItem
            val n8 = n as ContactDetailItem
            when {
                o8 is EmptyEntry && n8 is EmptyEntry -> {
                    val oPhoto = (o8).contactDetails.photo
                    val nPhoto = (n8).contactDetails.photo
                    if (oPhoto != nPhoto) ClearSelectionEvent.INSTANCE else null
                }
                o8 is ContactNumberItem && n8 is ContactNumberItem -> {
                    val old = o8.contactNumber.isBlocked
                    val new = n8.contactNumber.isBlocked
                    // The payload carries the new state; for example, going from unblocked to
                    // blocked yields BlockedStatusChanged(true).
                    if (old != new) BlockedStatusChanged(new) else null
                }
                o8 is RingtoneEntry && n8 is RingtoneEntry -> {
                    Log.e("NewContactDetailsAdapter", "getChangePayload: Ringtone Changed")
                    if (o8.contactDetails.ringtone != n8.contactDetails.ringtone) DismissEvent.INSTANCE else null
                }
                else -> null
            }
        }
        // The type checks make SharedInstance rows return null.
        9 -> if (o is ContactDetails && n is ContactDetails && o.isSelected != n.isSelected) "selection_changed" else null
        10 -> if (o is CallLogItem && n is CallLogItem && o.photoUri != n.photoUri) "PHOTO_UPDATE" else null
        // Only a flipped selection yields a payload, which is the new Boolean; other TabItem
        // changes return null.
        11 -> {
            val changed = (o as TabItem).isSelected != (n as TabItem).isSelected
            if (changed) (n as TabItem).isSelected else null
        }
        else -> super.getChangePayload(o, n)
    }
}
