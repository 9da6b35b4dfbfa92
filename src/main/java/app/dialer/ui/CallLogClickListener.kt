/*
 * Handles three clicks on ContactFragment, chosen by kind: reload the contacts, toggle selection
 * of all contact rows, or request the contact permissions with ContactActionLambda kind 0 as the
 * result callback.
 */
package app.dialer.ui

import android.view.View
import app.contacts2.CallUtils

class CallLogClickListener(
    val fragment: ContactFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.refresh()
            }
            1 -> {
                // Toggle select all
                val contacts = fragment.viewModel.contactsState
                // Alphabetic index rows are never selectable, so they are left out of the check
                // and the update.
                val filteredContacts = contacts.value.filter { !it.isAlphabeticIndex }
                // If every contact is selected, all are cleared; otherwise all are selected. With
                // no contact rows, all() is true, so the map sets nothing.
                val allChecked = filteredContacts.all { it.isSelected }
                contacts.value = contacts.value.map {
                    if (it.isAlphabeticIndex) it else it.copy(isSelected = !allChecked)
                }
            }
            else -> {
                // Request the contact permissions
                val permissions = CallUtils.contactPermissions
                fragment.permissionHelper.requestPermissions(permissions, ContactActionLambda(fragment, 0))
            }
        }
    }
}
