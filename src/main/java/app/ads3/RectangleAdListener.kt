package app.ads3

import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Listener of the medium-rectangle banner of AdsManager.showRectangleBanner: once loaded, the ad
 * view replaces the placeholder in the container; a failure leaves the container as it is. A
 * click sets appOpenAdShown, like the other banners.
 */
class RectangleAdListener(
    private val container: FrameLayout,
    private val adView: AdView
) : AdListener() {

    override fun onAdLoaded() {
        Log.d("GAds2", "MrBanner onAdLoaded: ")
        AdManager.attachAdView(container, adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("GAds2", "MrBanner onAdFailedToLoad: " + error.message)
    }

    override fun onAdClicked() {
        AdsManager.appOpenAdShown = true
    }
}
