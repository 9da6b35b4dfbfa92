/*
 * Handles clicks on the call-history screen, and the action code given at construction picks the
 * branch. Code 0 handles back navigation, with an interstitial or a dialog in between. Code 1
 * loads spam info on the IO dispatcher, code 2 toggles the starred flag through the view model,
 * and code 3 opens a dimmed popup menu. Any other value requests call-log and contact permissions,
 * and PermissionCallback with code 0 receives the result. AdsManager.retryCount counts back
 * presses between ad attempts: it grows on each press that skips ads and resets to 0 once an ad
 * path is tried.
 */
package app.dialer

import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.contacts2.CallUtils
import app.ads3.AdManager
import app.ads3.AdsManager
import app.dialer.dialogs.ContactDialog
import app.viewmodels.UpdateStarredBlock
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.google.android.gms.internal.ads.Ub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryClickListener(
    private val activity: UpdatedHistoryActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each listener instance serves a single action value, and the branches never fall through
        // into each other.
        when (action) {
            0 -> {
                // Back button
                if (AdsManager.retryCount >= 3 && UpdatedHistoryActivity.isAdDue()) {
                    // The reset happens before either ad is checked, so even when no ad can be
                    // shown and the activity just finishes, the next three presses (count 0, 1, 2)
                    // skip ads.
                    AdsManager.retryCount = 0
                    if (AdManager.interstitialAd != null) {
                        Log.e("UpdatedHistoryActivity", "initListeners: inter")
                        AdsManager.showBackInterstitial(activity, AdDismissCallback(activity, 0))
                        // Returning skips the finish() call below, so the activity stays open
                        // while the interstitial is shown.
                        return
                    }
                    Log.e("UpdatedHistoryActivity", "initListeners: native")
                    if (AdsManager.isNetworkAvailable(activity)) {
                        // Without a loaded interstitial, a ContactDialog is shown only when the
                        // network is available, and its callback runs AdDismissCallback with code
                        // 1.
                        ContactDialog(activity) { AdDismissCallback(activity, 1).onAdFinished() }
                        return
                    }
                } else {
                    AdsManager.retryCount++
                }
                // Reached when no ad path was taken: the count was below 3, the ad was not due, or
                // neither the interstitial nor the network was available.
                activity.finish()
            }

            1 -> {
                // Spam loading runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if
                // the activity is destroyed.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { HistorySpamLoader(activity).run() }
                )
            }

            2 -> {
                // Favorites toggle
                val contactDetails = activity.contactDetails
                // With no contact details loaded, the tap does nothing.
                if (contactDetails != null) {
                    val viewModel = activity.getViewModel()
                    // Only the exact string "1" counts as starred, so "1" is written back as "0"
                    // and any other value becomes "1".
                    val isFav = contactDetails.starred == "1"
                    // The update runs in viewModelScope, which ties it to the view model rather
                    // than to this click or the activity.
                    viewModel.viewModelScope.launch(
                        block = UpdateStarredBlock(
                            viewModel,
                            contactDetails.id,
                            if (isFav) "0" else "1",
                            null
                        )
                    )
                }
            }

            3 -> {
                // Menu button
                val menuBinding = Ub.b(activity.layoutInflater)
                // The -2 arguments are WRAP_CONTENT for width and height, and the final true makes
                // the popup focusable.
                val popupWindow = PopupWindow(menuBinding.G as FrameLayout, -2, -2, true)
                popupWindow.showAsDropDown(activity.getBinding().fourthIcon)

                // Dim the screen behind the popup
                val container = popupWindow.getContentView().parent as View
                val wm = activity.getSystemService("window") as WindowManager
                val params = container.layoutParams as WindowManager.LayoutParams
                // FLAG_DIM_BEHIND is added to the existing window flags.
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // A dimAmount of 0.3f darkens what lies behind the popup by 30 percent; 0 would
                // mean no dimming and 1 would mean fully black.
                params.dimAmount = 0.3f
                // updateViewLayout applies the changed flags and dim amount to the window that is
                // already on screen.
                wm.updateViewLayout(container, params)

                (menuBinding.I as TextView).visibility = View.GONE
                // The check runs on Dispatchers.IO while the popup is already showing, and
                // lifecycleScope stops it if the activity is destroyed.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { activity.callLogBlockCheck(menuBinding) }
                )

                // This option is shown only when the app is the default dialer
                val telecomManager = activity.getSystemService("telecom") as TelecomManager
                // The system's default dialer package is compared with this app's package; a null
                // default compares unequal, so the option is hidden.
                val isDefault = telecomManager.defaultDialerPackage == activity.packageName
                val defaultOnlyOption = menuBinding.F as TextView
                if (isDefault) {
                    defaultOnlyOption.visibility = View.VISIBLE
                } else {
                    defaultOnlyOption.visibility = View.GONE
                }

                // The listener is attached even when the option is hidden, and it receives the
                // popup so it can act on it.
                defaultOnlyOption.setOnClickListener(
                    ActionClickListener(popupWindow, menuBinding, activity, 2)
                )

                (menuBinding.H as TextView).setOnClickListener(
                    ViewClickDispatcher(3, popupWindow, activity)
                )
            }

            else -> {
                // Request permissions
                activity.permissionHelper.requestPermissions(
                    CallUtils.callLogAndContactPermissions,
                    PermissionCallback(activity, 0)
                )
            }
        }
    }
}
