/*
 * Receives the result of an interstitial load in one of two modes chosen by kind. Kind 0 shows the
 * ad as soon as it loads and closes the dialog held in payload. Any other kind stores the ad in
 * AdManager.interstitialAd for later use and attaches AdsFullScreenCallback with the AdsResponse
 * held in payload.
 */
package app.ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Context context;
    /**
     * A Dialog for kind 0 and an AdsResponse for every other kind.
     */
    public final Object payload;

    public InterstitialLoadCallback(int kind, Context context, Object payload) {
        super();
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                Log.e("GAds2", "interstitial onAdFailedToLoad: " + error.getMessage());
                try {
                    // The cast sits inside the try, so a wrong payload type is logged like a
                    // dismiss failure.
                    Dialog dialog = (Dialog) this.payload;
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("GAds2", "showInterstitial: " + e.getMessage());
                }
                AppOpenAdHolder appOpenAdHolder = AdManager.appOpenAd;
                if (appOpenAdHolder != null) {
                    appOpenAdHolder.onAdFinished();
                }
                return;
            default:
                Log.d("GAds2", "interstitial onAdFailedToLoad: " + error.getMessage());
                // Clears the loading flag and the slot, so callers see that no interstitial is
                // ready.
                AdManager.interstitialLoading = false;
                AdManager.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd o) {
        int kind = this.kind;
        InterstitialAd ad = o;
        switch (kind) {
            case 0:
                ad.setFullScreenContentCallback(new InterstitialFullScreenListener(0));
                Dialog dialog = (Dialog) this.payload;
                Handler handler = new Handler(Looper.getMainLooper());
                // The dialog closes 800 ms after show is called, with DialogDismissTask kind 2
                // catching any dismiss error.
                handler.postDelayed(new DialogDismissTask(dialog, 2), 800L);
                // context must be an Activity here, because show needs an activity to host the ad.
                ad.show((Activity) this.context);
                return;
            default:
                AdManager.interstitialLoading = false;
                System.currentTimeMillis();
                // Stored for InterstitialShowTask, whose non-zero kind shows
                // AdManager.interstitialAd.
                AdManager.interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdsFullScreenCallback(this.context, (AdsResponse) this.payload));
                return;
        }
    }
}
