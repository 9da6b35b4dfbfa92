/*
 * Handles NewMainActivity's consent, ad and bottom navigation callbacks. After consent gathering,
 * only the first callback per activity gets past the shared started flag and starts a remote data
 * fetch with a kind-1 instance of this class. That instance's onAdFinished initialises mobile ads
 * on the IO dispatcher, while other kinds may show ContactDialog. Tab taps switch the view pager
 * page without animation.
 */
package app.dialer

import android.content.Context
import android.telecom.TelecomManager
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.ads3.AdsManager
import app.ads3.AppOpenAdHolder
import app.ads3.OnConsentGatheringCompleteListener
import app.dialer.dialogs.ContactDialog
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.FormError

/**
 * Callbacks of [NewMainActivity]. With [kind] 1, [onComplete] starts the ads setup;
 * with any other kind it may show [ContactDialog] when this app is the default dialer.
 */
class NewMainActivityListener(val activity: NewMainActivity, val kind: Int) : NavigationBarView.OnItemSelectedListener, AppOpenAdHolder,
    OnConsentGatheringCompleteListener {
    override fun onConsentGathered(consentError: FormError?) {
        Log.d("NewMainActivity", "requestConsent: ")
        consentError?.let {
            Log.d("NewMainActivity", "Consent Error: ${it.errorCode} - ${it.message}")
        }
        // Both branches set activity.started atomically and return if it was already set, so only
        // the first consent result reaches the fetch, whether or not ads can be requested.
        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            Log.d("NewMainActivity", "gatherConsent Consent Given")
            if (activity.started.getAndSet(true)) {
                return
            }
        } else {
            if (activity.started.getAndSet(true)) {
                return
            }
        }
        // The kind-1 listener given here takes the ads-initialisation branch of onAdFinished.
        AdsManager.fetchRemoteData(activity, NewMainActivityListener(activity, 1))
    }

    override fun onAdFinished() {
        when (kind) {
            1 -> {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.initializeMobileAds()
                }
            }
            else -> {
                // Missing preference keys read as false, so the dialog is offered only if neither
                // flag was ever set true and this app is the default dialer.
                if (CallUtils.preferences.getBoolean("hasAskedForAfterCall", false).not() && CallUtils.preferences.getBoolean("isAfterCallActive", false).not()) {
                    val telecomManager: TelecomManager = activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    if (telecomManager.defaultDialerPackage == activity.packageName) {
                        ContactDialog(activity).show()
                    }
                }
            }
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Unknown item ids keep the current page; returning true tells the bar to mark the item
        // selected.
        val position = when (menuItem.itemId) {
            R.id.lastCalls -> 0
            R.id.otherOptions -> 1
            R.id.contacts -> 2
            else -> activity.binding.viewPager.currentItem
        }
        activity.binding.viewPager.setCurrentItem(position, false)
        return true
    }
}
