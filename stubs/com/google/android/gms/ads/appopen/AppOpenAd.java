// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd of Google Mobile Ads, because that SDK can't be had
// here: a load succeeds (or fails, see AdsStandIn); show reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /**
     * The SDK requires this call on the main thread and non-null arguments; this stub checks
     * neither.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        AdsStandIn.post(() -> {
            if (AdsStandIn.fails(adUnitId)) {
                callback.onAdFailedToLoad(AdsStandIn.noFill());
                return;
            }
            callback.onAdLoaded(new AppOpenAd() {
                private FullScreenContentCallback fullScreenCallback;

                @Override public String getAdUnitId() { return adUnitId; }
                @Override public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenCallback; }
                @Override public void setFullScreenContentCallback(FullScreenContentCallback cb) { fullScreenCallback = cb; }

                @Override
                public void show(Activity activity) {
                    AdsStandIn.post(() -> {
                        FullScreenContentCallback cb = fullScreenCallback;
                        // Without a callback nothing happens here, whereas the SDK still shows the
                        // ad.
                        if (cb == null) return;
                        cb.onAdShowedFullScreenContent();
                        cb.onAdImpression();
                        cb.onAdDismissedFullScreenContent();
                    });
                }
            });
        });
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
