package nativeads

import android.util.Log
import app.ads3.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.zentarel.phonecontacts.call.dialer.myAds.NativeAdEvent
import org.greenrobot.eventbus.EventBus

/**
 * Native listener of the ad that AdsManager.preloadNativeAd loads under the fixed key afterCall:
 * the ad is kept for AdsManager.showNativeAd, the key is marked as no longer loading, and a
 * NativeAdEvent with true is posted (PreloadNativeAdListener posts false on failure).
 */
class PreloadNativeAdHandler : NativeAd.OnNativeAdLoadedListener {
    private val uniqueKey = "afterCall"

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Log.e("GAds2", "preLoadNative onAdLoaded uniqueKey $uniqueKey")
        AdManager.nativeAdsByKey[uniqueKey] = nativeAd
        AdManager.nativeAdsCache[uniqueKey] = false
        EventBus.getDefault().post(NativeAdEvent(true, uniqueKey))
    }
}
