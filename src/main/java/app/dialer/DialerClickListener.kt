/*
 * Handles clicks on the dialer screen, choosing its behaviour from the action code fixed at
 * construction. Code 0 closes the screen after a short delay, and 1 acts as back. Codes 2 to 4
 * open another app for adding a contact, editing a contact or sending a message, each prefilled
 * with the typed query. Code 5 enters search mode, and any other code resets the search. Most
 * branches first dismiss the activity's bottom sheet if it is showing. Search state is the static
 * DialerActivity.isSearching flag, which this listener shares with the activity.
 */
package app.dialer

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.util.Log
import android.view.View
import app.ads3.AdsManager
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication

class DialerClickListener(
    private val activity: DialerActivity,
    private val action: Int,
) : View.OnClickListener {

    // bottomSheetDialog is lateinit in the activity, so its backing field can't be checked from here
    private fun isBottomSheetInitialized(): Boolean = try {
        // Reading a lateinit property that was never assigned throws
        // UninitializedPropertyAccessException, and the catch turns that into false.
        activity.bottomSheetDialog
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    override fun onClick(v: View) {

        when (action) {
            // Any active search is reset at once, while finish is posted to the main looper to run
            // 100 ms later instead of being called directly.
            0 -> {
                if (DialerActivity.isSearching) {
                    activity.resetSearch()
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.finish()
                }, 100)
            }

            // Back behaviour: an active search is only cleared. Otherwise the user is returned to
            // an ongoing call if there is one, or the screen finishes.
            1 -> {
                //if bottomsheet is open then dismiss it
                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()
                }

                //if searching is being performed then stop the process and show the numbers
                if (DialerActivity.isSearching) {
                    activity.resetSearch()
                } else {

                    //check if user is on call so he can come back to the call
                    if ((activity.applicationContext as MyApplication).currentCall != null &&
                        (activity.applicationContext as MyApplication).currentCall?.state != Call.STATE_DISCONNECTED
                    ) {
                        //user is on call
                        Log.d(
                            "DialerActivity",
                            "onBackPressed: ${(activity.applicationContext as MyApplication).currentCall?.state}"
                        )
                        // A call counts as ongoing when currentCall is non-null and its state is
                        // anything but STATE_DISCONNECTED.
                        val i = Intent(activity, CallScreenActivity::class.java)

                        // REORDER_TO_FRONT brings an existing CallScreenActivity instance forward
                        // instead of stacking a new one on top.
                        i.flags =
                            (Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                        i.putExtra("fromNotification", true)

                        activity.startActivity(i)
                    } else
                        activity.finish()
                }
            }

            //Add Contact
            2 -> {
                // Any exception here, such as no installed app handling the intent, becomes a
                // toast instead of a crash. Branches 2 to 4 set AdsManager.appOpenAdShown to true
                // before leaving for the other app.
                try {
                    if (activity.bottomSheetDialog.isShowing) {
                        activity.bottomSheetDialog.dismiss()
                    }
                    AdsManager.appOpenAdShown = true
                    // The dir/contact MIME type asks the contacts app to create a new contact.
                    // finishActivityOnSaveCompleted asks it to close after saving, and the phone
                    // extra prefills the typed query.
                    val intent = Intent(Intent.ACTION_INSERT).apply {
                        type = "vnd.android.cursor.dir/contact"
                        putExtra("finishActivityOnSaveCompleted", true)
                        putExtra("phone", activity.searchQuery)  // Prefill phone number
                    }
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    CallUtils.showToast(activity, "No Valid App Found")
                }
            }

            //Edit Contact
            3 -> {
                try {
                    if (isBottomSheetInitialized() && activity.bottomSheetDialog.isShowing) {
                        activity.bottomSheetDialog.dismiss()
                    }
                    AdsManager.appOpenAdShown = true
                    // ACTION_INSERT_OR_EDIT with the item/contact type lets the user either pick
                    // an existing contact or create a new one, and the query is added as its phone
                    // number.
                    val intent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
                        type = "vnd.android.cursor.item/contact"
                        putExtra("finishActivityOnSaveCompleted", true)
                        putExtra("phone", activity.searchQuery)
                    }
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    CallUtils.showToast(activity, "No Valid App Found")
                }
            }

            //Show Message
            4 -> {
                try {
                    AdsManager.appOpenAdShown = true
                    if (isBottomSheetInitialized() && activity.bottomSheetDialog.isShowing) {
                        activity.bottomSheetDialog.dismiss()
                    }
                    // Uri.fromParts builds an sms: URI with the query as the recipient and encodes
                    // any special characters in it, so the messaging app opens addressed to that
                    // number.
                    val i = Intent(
                        Intent.ACTION_VIEW, Uri.fromParts(
                            "sms", activity.searchQuery, null
                        )
                    )
                    activity.startActivity(i)

                } catch (e: Exception) {
                    CallUtils.showToast(activity, "No Valid App Found")
                }
            }

            //Search View
            5 -> {
                // When the sheet was open, closing it also shows the list again and hides the
                // clear button.
                if (isBottomSheetInitialized() && activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.clearButton.visibility = View.GONE
                }
                val con = CallUtils.hasAllPermissions(
                    activity, CallUtils.contactPermissions
                )
                // Search mode is entered only when every contact permission is granted. Clicking
                // while already searching changes nothing.
                if (con) {
                    if (!DialerActivity.isSearching) {
                        activity.binding.topFlow.visibility =
                            View.GONE
                        activity.binding.bottomFlow.visibility =
                            View.VISIBLE
                        DialerActivity.isSearching = true
                        activity.binding.searchEditText.isFocusableInTouchMode =
                            true
                        activity.binding.searchEditText.requestFocus()

                        // Set the cursor to the end of the text
                        val text = activity.binding.searchEditText.text
                        // Placing the selection at text.length puts the cursor after any existing
                        // text, so new typing appends to it.
                        activity.binding.searchEditText.setSelection(text.length)

                        // Show keyboard
                        CallUtils.showKeyboard(
                            activity,
                            activity.binding.searchEditText
                        )
                    }
                } else {
                    CallUtils.showToast(activity, "Please grant the required permissions")
                }
            }

            //Clear
            else -> {
                // Any action code outside 0 to 5 ends up here and clears the search.
                activity.resetSearch()
            }
        }
    }
}
