/*
 * Reacts to full-screen events of an interstitial held in AdManager.interstitialAd and keeps the
 * shared ad flags in step. Showing sets AdsManager.adsChecked, which AppOpenAdManager.onStart
 * reads to skip its app-open ad, and dismissal or failure clears it. On dismissal the slot is
 * emptied and a new interstitial load starts with the same context and response.
 */
package app.ads3;

import android.content.Context;
import android.util.Log;

import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdsFullScreenCallback extends FullScreenContentCallback {

    public final Context context;
    public final AdsResponse adsResponse;

    public AdsFullScreenCallback(Context context, AdsResponse adsResponse) {
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public final void onAdClicked() {
        // Makes the next AppOpenAdManager.onStart skip its app-open ad and reset this flag, so
        // returning from the click target shows nothing.
        AdsManager.appOpenAdShown = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("GAds2", "Interstitial onAdDismissedFullScreenContent: ");
        AppOpenAdHolder appOpenAdHolder = AdManager.appOpenAd;
        if (appOpenAdHolder != null) {
            appOpenAdHolder.onAdFinished();
        }
        AdManager.interstitialAd = null;
        // Stamps the dismissal time into AdManager.lastLoadTime.
        AdManager.lastLoadTime = System.currentTimeMillis();
        Context ctx = this.context;
        InterstitialAd interstitial = AdManager.interstitialAd;
        // The reload reuses this callback's context and AdsResponse.
        AdManager.loadInterstitial(ctx, this.adsResponse);
        AdsManager.adsChecked = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("GAds2", "Interstitial onAdFailedToShowFullScreenContent: ");
        AppOpenAdHolder appOpenAdHolder = AdManager.appOpenAd;
        if (appOpenAdHolder != null) {
            appOpenAdHolder.onAdFinished();
        }
        // Unlike dismissal, a failed show does not start a new load here.
        AdManager.interstitialAd = null;
        AdsManager.adsChecked = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdsManager.adsChecked = true;
    }
}
