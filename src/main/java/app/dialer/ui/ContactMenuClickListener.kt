/*
 * Handles taps on popup-menu entries, chosen by type. Type 0 builds an account-selection dialog
 * whose choice is handed to the view model's saveContact. Type 1 opens a ContactDialog that
 * triggers sendSmsCoroutine, and any other value opens SettingsActivity. Types 0 and 1 first
 * require this app to be the system default dialer and otherwise only show a toast. Every branch
 * dismisses the popup window at the end.
 */
package app.dialer.ui

import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import android.view.View
import android.widget.PopupWindow
import app.contacts2.CallUtils
import app.dialer.dialogs.AccountSelectDialog
import app.dialer.dialogs.ContactDialog
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity
import com.google.android.gms.ads.internal.overlay.n_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ContactMenuClickListener(
    private val contactFragment: ContactFragment,
    private val popupWindow: PopupWindow,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Default-dialer status is found by comparing TelecomManager's default dialer
                // package with this app's own package name.
                val telecomManager: TelecomManager =
                    contactFragment.requireContext().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                val isDefaultDialer: Boolean =
                        telecomManager.defaultDialerPackage == contactFragment.requireContext().packageName
                if (isDefaultDialer) {
                    val accountType: String =
                        CallUtils.preferences.getString(
                            "account_type",
                            ""
                        )!!
                    val accountName: String =
                        CallUtils.preferences.getString(
                            "account_name",
                            ""
                        )!!
                    // The dialog's listener passes the chosen name and type to saveContact in that
                    // order.
                    AccountSelectDialog(
                        contactFragment.requireContext(),
                        "ContactList",
                        object : AccountSelectDialog.ACDialogListItemSelectListener {
                            override fun onClick(accountName: String?, accountType: String?) {
                                contactFragment.viewModel.saveContact(accountName,accountType)
                            }
                        }
                    )
                } else {
                    CallUtils.showToastMessage(
                        contactFragment.requireContext(),
                        "Please set this app as default dialer"
                    )
                }
                // The popup is dismissed whether or not the dialer check passed.
                popupWindow.dismiss()
            }

            1 -> {
                val telecomManager: TelecomManager =
                    contactFragment.requireContext().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                val isDefaultDialer: Boolean =
                    telecomManager.defaultDialerPackage == contactFragment.requireContext().packageName
                if (isDefaultDialer) {
                    // sendSmsCoroutine is passed as a suspend callback; the private ContactDialog
                    // builder below wraps it in a Runnable that launches it in a new MainScope
                    // each time the dialog fires.
                    ContactDialog(
                        contactFragment.requireContext(),
                        contactFragment::sendSmsCoroutine,
                        ).show()
                } else {
                    CallUtils.showToastMessage(
                        contactFragment.requireContext(),
                            "Please set this app as default dialer",
                    )
                }
                // Dismissal happens after the dialog or toast is shown, so the popup never stays
                // open behind it.
                popupWindow.dismiss()
            }

            else -> {
                // Settings open for any type other than 0 and 1, including unexpected values.
                val i = Intent(contactFragment.requireContext(), SettingsActivity::class.java)
                contactFragment.startActivity(i)
                popupWindow.dismiss()
            }
        }
    }
}

/**
 * The sort dialog (ContactDialog with an n_2 listener) in the form this listener opens it: once a sort
 * order is chosen, [onSorted] runs on the main thread.
 */
private fun ContactDialog(context: Context, onSorted: suspend () -> Unit): ContactDialog =
    ContactDialog(context, n_2(Runnable { MainScope().launch { onSorted() } }))
