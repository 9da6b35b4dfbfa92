/*
 * Handles loads that fill AdManager.pendingInterstitialAd, which InterstitialShowTask kind 0 later
 * shows. pendingLoading is cleared whether the load succeeds or fails.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialPreloadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("GAds2", "interstitial onAdFailedToLoad: " + error.getMessage());
        AdManager.pendingLoading = false;
        AdManager.pendingInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd o) {
        InterstitialAd ad = o;
        AdManager.pendingLoading = false;
        AdManager.pendingInterstitialAd = ad;
        // Listener kind 1 empties the pending slot again once the ad closes or fails to show.
        ad.setFullScreenContentCallback(new InterstitialFullScreenListener(1));
    }
}
