/*
 * Reacts to full-screen events of interstitials that are either shown right after loading (kind 0)
 * or preloaded into AdManager.pendingInterstitialAd (any other kind). Both kinds set
 * AdsManager.adsChecked while the ad is on screen and clear it afterwards. Both tell the
 * AppOpenAdHolder in AdManager.appOpenAd that the ad finished and mark clicks in
 * AdsManager.appOpenAdShown. Only the preloaded kind also empties the pending slot.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenListener extends FullScreenContentCallback {
    /**
     * InterstitialLoadCallback passes 0 and InterstitialPreloadCallback passes 1.
     */
    public final int kind;

    public InterstitialFullScreenListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                // A click makes the next AppOpenAdManager.onStart skip its app-open ad once.
                AdsManager.appOpenAdShown = true;
                return;
            default:
                AdsManager.appOpenAdShown = true;
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.e("GAds2", "Interstitial onAdDismissedFullScreenContent: ");
                AppOpenAdHolder appOpenAdHolder = AdManager.appOpenAd;
                if (appOpenAdHolder != null) {
                    appOpenAdHolder.onAdFinished();
                }
                AdsManager.adsChecked = false;
                return;
            default:
                Log.e("GAds2", "Interstitial onAdDismissedFullScreenContent: ");
                AppOpenAdHolder appOpenAdHolder2 = AdManager.appOpenAd;
                if (appOpenAdHolder2 != null) {
                    appOpenAdHolder2.onAdFinished();
                }
                // Emptying the slot after the ad closes keeps InterstitialShowTask from showing
                // the same ad object again.
                AdManager.pendingInterstitialAd = null;
                AdsManager.adsChecked = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                Log.e("GAds2", "Interstitial onAdFailedToShowFullScreenContent: ");
                AppOpenAdHolder appOpenAdHolder = AdManager.appOpenAd;
                if (appOpenAdHolder != null) {
                    appOpenAdHolder.onAdFinished();
                }
                AdsManager.adsChecked = false;
                return;
            default:
                Log.e("GAds2", "Interstitial onAdFailedToShowFullScreenContent: ");
                AppOpenAdHolder appOpenAdHolder2 = AdManager.appOpenAd;
                if (appOpenAdHolder2 != null) {
                    appOpenAdHolder2.onAdFinished();
                }
                // A failed show empties the pending slot just as a dismissal does.
                AdManager.pendingInterstitialAd = null;
                AdsManager.adsChecked = false;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // While true, AppOpenAdManager.onStart does not show an app-open ad over this
                // interstitial.
                AdsManager.adsChecked = true;
                return;
            default:
                AdsManager.adsChecked = true;
                return;
        }
    }
}
