package app.ads3;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;

import java.util.Date;

/**
 * Load callback of AppOpenAdManager.loadAppOpenAd: a loaded ad is kept with its load time (it
 * counts as available for four hours) and gets the full-screen callback that reloads after it is
 * closed; either way the loading flag is cleared.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenLoadCallback(AppOpenAdManager manager, Context context, AdsResponse adsResponse) {
        this.manager = manager;
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Log.d("GAds", "onAdLoaded: ");
        AppOpenAdManager manager = this.manager;
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        manager.loadTime = new Date().getTime();
        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager, this.context, this.adsResponse));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("GAds", "onAdFailedToLoad: " + error.getMessage());
        this.manager.isLoadingAd = false;
    }
}
