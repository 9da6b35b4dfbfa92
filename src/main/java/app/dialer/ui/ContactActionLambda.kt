/*
 * Handles one contact-screen event per call, picked by callerType. 0 handles a permission-request
 * result, 1 opens the system insert-contact screen, 2 either toggles a contact's selection or
 * opens its details, 3 starts selection, and any other value maps an adapter position to a
 * fast-scroll letter. Cases 2 and 3 share selection state in the fragment's view model, where
 * loading acts as the selection-mode flag. Only the last case returns a real value; the rest
 * return Unit.
 */
package app.dialer.ui

import android.content.Intent
import android.view.View
import app.ads3.AdsManager
import app.contacts2.CallUtils
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.fastscroller.TextIndicatorItem
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

class ContactActionLambda(
    private val contactFragment: ContactFragment,
    private val callerType: Int,
) : Function1<Any?, Any?> {

    /**
     * The type of p1 depends on callerType: a permission map, a View, a ContactDetails or a Number
     * position. If p1 has the wrong type for the case, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (callerType) {
            0 -> {
                val permissionState: Map<String, Boolean> = p1 as Map<String, Boolean>
                // An empty result map means the request was cancelled, so nothing is saved.
                if (permissionState.isNotEmpty()) {
                    // all{} is true only when every requested permission was granted; for example
                    // {READ_CONTACTS=true, WRITE_CONTACTS=false} gives false and shows the
                    // explanation dialog.
                    val cont = permissionState.all { each ->
                        val permission = each.value
                        permission
                    }
                    if (!cont) {
                        AlertDialogBuilder(contactFragment.requireContext()).apply {
                            setMessage(contactFragment.getString(R.string.contacts_permission_message))
                            // The positive button requests all four contact and call-log
                            // permissions again at once.
                            setPositiveButton(contactFragment.getString(2131886489)) { _, _ ->
                                contactFragment.permissionLauncher.launch(
                                    arrayOf(
                                        android.Manifest.permission.READ_CONTACTS,
                                        android.Manifest.permission.WRITE_CONTACTS,
                                        android.Manifest.permission.READ_CALL_LOG,
                                        android.Manifest.permission.WRITE_CALL_LOG,
                                    )
                                )
                            }
                            setNegativeButton(contactFragment.getString(2131886162)) { dialog, _ ->
                                run {
                                    dialog.dismiss()
                                }
                            }
                        }.show()
                        // Returning here skips saving while any permission is still denied.
                        return Unit
                    }
                } else {
                    return Unit
                }
                // Account type and name come from shared preferences and fall back to empty
                // strings when never stored.
                val accountType =
                    CallUtils.preferences.getString(
                        "account_type",
                        ""
                    )!!
                val accountName =
                    CallUtils.preferences.getString(
                        "account_name",
                        ""
                    )!!
                contactFragment.viewModel.saveContact(accountType,accountName)
            }

            1-> {
                val view = p1 as View
                // The flag is set before the external editor is started and stays set even if no
                // app handles the intent.
                AdsManager.appOpenAdShown = true
                try {
                    val contentUri = "vnd.android.cursor.dir/contact"
                    val intent = Intent(Intent.ACTION_INSERT)
                    // finishActivityOnSaveCompleted asks the contacts editor to close after saving
                    // instead of staying on the new contact.
                    intent.putExtra("finishActivityOnSaveCompleted", true)
                    intent.setType(contentUri)
                    contactFragment.startActivity(intent)
                } catch (e: Exception) {
                    // Any launch failure, such as no app handling the contact MIME type, only
                    // shows a toast.
                    CallUtils.showToastMessage(
                        contactFragment.requireContext(),
                        "No Valid App Found"
                    )
                }
            }

            2 -> {
                val item = p1 as ContactDetails
                // While loading is true a tap toggles selection; otherwise it opens the details
                // screen with the contact's id.
                if (contactFragment.viewModel.loading.value) {
                    contactFragment.viewModel.toggleSelection(item.id)
                    // The flag is read again after toggling, so the row is refreshed only if it is
                    // still true.
                    if (contactFragment.viewModel.loading.value) {
                        // Refresh only the row of the toggled contact, if it is still listed
                        val index = contactFragment.contactAdapter.currentList.indexOfFirst {
                            it is ContactDetails && it.id == item.id
                        }
                        if (index != -1) {
                            // Passing a payload rebinds only this position and hands
                            // selection_changed to the adapter's payload-aware bind.
                            contactFragment.contactAdapter.notifyItemChanged(
                                index,
                                "selection_changed"
                            )
                        }
                    }
                } else {
                    val contactDetails =
                        Intent(contactFragment.requireActivity(), ContactDetailsActivity::class.java).putExtra(
                            "contactId", item.id
                        )
                    contactFragment.startActivity(contactDetails)
                }
            }

            3 -> {
                val item = p1 as ContactDetails
                // Acts only outside selection mode: it toggles this contact, then sets
                // loadingState to whether any contact in contactsState is now selected, e.g. true
                // right after the first one is picked.
                if (!contactFragment.viewModel.loading.value) {
                    contactFragment.viewModel.toggleSelection(item.id)
                    contactFragment.viewModel.loadingState.value =
                        contactFragment.viewModel.contactsState.value.any { it.isSelected }
                }
            }

            else -> {
                // Maps a list position to the fast-scroll indicator letter.
                val position = (p1 as Number).toInt()
                return try {
                    val currentList = contactFragment.contactAdapter.currentList
                    val contactDetails: ContactDetails = currentList[position] as ContactDetails
                    val firstChar = contactDetails.name
                    // Only rows flagged isAlphabeticIndex with a non-empty name get an indicator;
                    // e.g. the name "alice" yields "A", "9 Lives" yields "#", and a plain contact
                    // row yields null.
                    if (contactDetails.isAlphabeticIndex && firstChar.isNotEmpty()) {
                        val letter =
                            if (firstChar[0].isLetter()) firstChar[0].uppercaseChar().toString() else "#"
                        TextIndicatorItem(letter)
                    } else null
                } catch (e: Exception) {
                    null
                }
            }
        }
        // Every case except the last ends here and returns Unit.
        return Unit
    }
}
