/*
 * Listens to the preload of the native ad kept under the fixed key afterCall.
 */
package app.ads3;

import android.util.Log;

import com.zentarel.phonecontacts.call.dialer.myAds.NativeAdEvent;

public final class PreloadNativeAdListener extends com.google.android.gms.ads.AdListener {

    public final String uniqueKey;

    public PreloadNativeAdListener() {
        this.uniqueKey = "afterCall";
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        String key = this.uniqueKey;
        Log.e("GAds2", "preLoadNative onAdFailedToLoad uniqueKey " + key + ": " + error.getMessage());
        // On failure the key is marked FALSE and a NativeAdEvent with false is posted on the
        // default EventBus, so subscribers learn the preload failed.
        AdManager.nativeAdsCache.put(key, Boolean.FALSE);
        org.greenrobot.eventbus.EventBus.getDefault().post(new NativeAdEvent(false, key));
    }

    @Override
    public final void onAdClicked() {
        // A click makes the next app-open show be skipped once.
        AdsManager.appOpenAdShown = true;
    }
}
