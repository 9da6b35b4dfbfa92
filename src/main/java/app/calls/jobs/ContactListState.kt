package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

/**
 * State of the contact list read by ContactListStateCollector.
 */
abstract class ContactListState

object ContactListLoading : ContactListState() {
    override fun toString(): String = "Loading"
}

data class ContactListLoaded(@JvmField val contacts: List<ContactDetails>) : ContactListState()

object ContactListEmpty : ContactListState() {
    override fun toString(): String = "Empty"
}

/**
 * The search matches no contact.
 */
object ContactListUnavailable : ContactListState() {
    override fun toString(): String = "Unavailable"
}
