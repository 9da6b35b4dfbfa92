/*
 * Handles clicks on the contact details screen, and the action number given at construction picks
 * what a click does: leave the screen, request contact permissions, open the system contact
 * editor, toggle the favourite flag, or open an options popup. Leaving shares counters and flags
 * on AdsManager with the rest of the app, so every action-0 listener reads and resets the same
 * state. Work that follows a click is handed to other listener and handler objects built with the
 * same activity.
 */
package app.dialer

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.ads3.AdManager
import app.ads3.AdsManager
import app.calls.jobs.UpdateFavouriteTask
import app.contacts2.CallUtils
import app.dialer.dialogs.ContactDialog
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.google.android.gms.internal.ads.Ub
import kotlinx.coroutines.launch

class ContactDetailsClickListener(
    private val activity: ContactDetailsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Once enough back presses are counted, an ad may be shown before leaving
                if (AdsManager.retryCount < 3 || !ContactDetailsActivity.isAdDue()) {
                    AdsManager.retryCount = (AdsManager.retryCount + 1).toInt()
                    activity.finish()
                } else {
                    AdsManager.retryCount = 0
                    // A loaded interstitial takes priority. This branch never calls finish itself,
                    // so closing the screen is left to the handler passed in.
                    if (AdManager.interstitialAd != null) {
                        Log.e("ContactDetailsActivity", "initListeners: inter")
                        AdsManager.showBackInterstitial(activity, ContactDetailsResultHandler(activity, 0))
                    } else {
                        Log.e("ContactDetailsActivity", "initListeners: native")
                        // With no network no dialog is shown and the screen simply closes;
                        // adsChecked is set only when the dialog is about to open.
                        if (AdsManager.isNetworkAvailable(activity)) {
                            AdsManager.adsChecked = true
                            ContactDialog(activity, ContactDetailsBinder(activity, 1))
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            1 -> {
                // The outcome of the permission request goes to the back handler; this click does
                // nothing else.
                activity.permissionHelper.requestPermissions(
                    CallUtils.contactPermissions,
                    ContactDetailsBackHandler(activity, 0)
                )
            }
            2 -> {
                try {
                    AdsManager.appOpenAdShown = true
                    // Any exception from building or launching the edit intent, including no app
                    // to handle it, ends in the toast below instead of a crash.
                    val intent = Intent(Intent.ACTION_EDIT)
                    intent.putExtra("finishActivityOnSaveCompleted", true)
                    val uri = ContactsContract.Contacts.CONTENT_URI
                    val contactDetails = activity.contactDetails
                    intent.setDataAndType(
                        Uri.withAppendedPath(uri, contactDetails?.let { it.id }),
                        "vnd.android.cursor.item/contact"
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    CallUtils.showToast(activity, "No Valid App Found")
                }
            }
            3 -> {
                val contactDetails = activity.contactDetails
                if (contactDetails != null) {
                    val model = activity.viewModel
                    val id = contactDetails.id
                    // Flips the starred flag as a string: "0" becomes "1", and any other value,
                    // including "1", becomes "0".
                    val starred = if (contactDetails.starred == "0") "1" else "0"
                    // The update runs in the view model's coroutine scope, so it is cancelled with
                    // the view model rather than outliving it.
                    model.viewModelScope.launch { UpdateFavouriteTask(model, id, starred)() }
                } else {
                    Log.e("ContactDetailsActivity", "onCreate: contact Id is null")
                }
            }
            else -> {
                val inflate = Ub.b(activity.layoutInflater)
                // The last constructor argument makes the popup focusable.
                val popup = PopupWindow(inflate.G as FrameLayout, -2, -2, true).apply {
                    showAsDropDown(activity.binding.menuAnchor)
                    // Dim the screen behind the popup
                    val container = contentView.parent as View
                    val wm = activity.getSystemService("window") as WindowManager
                    // This cast needs the popup's parent to be the window root, which holds only
                    // after showAsDropDown above has added the popup to the window.
                    val lp = container.layoutParams as WindowManager.LayoutParams
                    lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    lp.dimAmount = 0.3f
                    wm.updateViewLayout(container, lp)
                }
                val contactDetails3 = activity.contactDetails
                val blockNumber = inflate.F as TextView
                if (contactDetails3 != null) {
                    val numbers = contactDetails3.contactNumber
                    if (numbers != null) {
                        // One blocked number is enough to switch the label to unblock. If none is
                        // blocked, the label keeps the text from its layout.
                        for (it in numbers) {
                            if (it.isBlocked) blockNumber.text = activity.getString(R.string.unblock_number)
                        }
                    }
                }
                // Blocking is offered only while this app is the default dialer; otherwise the
                // item is hidden.
                if ((activity.getSystemService("telecom") as TelecomManager).defaultDialerPackage
                    == activity.packageName
                ) {
                    blockNumber.visibility = View.VISIBLE
                } else {
                    blockNumber.visibility = View.GONE
                }
                (inflate.I as TextView).setOnClickListener(ContactDetailsPopupListener(activity, popup))
                blockNumber.setOnClickListener(ActionClickListener(popup, inflate, activity, 0))
                (inflate.H as TextView).setOnClickListener(ContactDetailsPopupListener(popup, activity))
            }
        }
    }
}
