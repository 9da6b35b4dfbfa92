/*
 * Initializes the mobile ads SDK for the main activity, then switches to the main thread to run
 * ShowAdsCoroutine with that activity.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsInitContinuation(
    private val activity: NewMainActivity
) {
    suspend fun run() {

        MobileAds.initialize(
            activity,
            InitStatus()
        )

        withContext(Dispatchers.Main) {
            ShowAdsCoroutine(activity, null).invoke(this, null)
        }
    }
}
