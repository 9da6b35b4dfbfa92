/*
 * Groups a list of contact details under a name; only the selection flag is mutable, and it takes
 * part in equality.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

data class ContactGroup(
    val name: String,
    val contacts: List<ContactDetails>,
    var isSelected: Boolean = false // Theo dõi trạng thái chọn
)
