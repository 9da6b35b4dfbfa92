package app.ads3;

import android.util.Log;

import g3.AdSizeInfo;
import X2.LoadCallback;

/**
 * Both outcomes clear pendingLoading. A loaded ad gets the kind 1 listener, which clears
 * pendingInterstitialAd again when the ad ends.
 */
public final class InterstitialPreloadCallback extends LoadCallback {

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.i_2 error) {
        Log.e("GAds2", "interstitial onAdFailedToLoad: " + ((String) error.c));
        AdManager.pendingLoading = false;
        AdManager.pendingInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object o) {
        AdSizeInfo ad = (AdSizeInfo) o;
        AdManager.pendingLoading = false;
        AdManager.pendingInterstitialAd = ad;
        ad.setFullScreenCallback(new InterstitialFullScreenListener(1));
    }
}
