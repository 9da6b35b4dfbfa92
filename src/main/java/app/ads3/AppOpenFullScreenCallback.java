/*
 * Handles the end of an app-open ad shown by AppOpenAdManager. Whether the ad was dismissed or
 * failed to show, it logs the outcome through AdsManager and releases the manager's cached ad and
 * showing flag. It then schedules a new load 20 seconds later on the main looper through
 * AppOpenReloadTask.
 */
package app.ads3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenFullScreenCallback(AppOpenAdManager manager, Context context, AdsResponse adsResponse) {
        this.manager = manager;
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("GAds", "onAdDismissedFullScreenContent: ");
        AppOpenAdManager manager = this.manager;
        AdsManager activeCallback = manager.activeCallback;
        if (activeCallback != null) {
            AdsManager.logAppOpenAdShown(true);
        }
        // Clearing appOpenAd is needed for the reload, because loadAppOpenAd returns early while
        // an ad under four hours old is still set.
        manager.appOpenAd = null;
        // Lets the next onStart take the show branch again instead of the not-shown one.
        manager.isShowingAd = false;
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper because loadAppOpenAd checks for the main thread; 20000 ms is
        // 20 seconds.
        handler.postDelayed(new AppOpenReloadTask(manager, this.context, this.adsResponse, 1), 20000L);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("GAds", "onAdFailedToShowFullScreenContent: ");
        AppOpenAdManager manager = this.manager;
        AdsManager activeCallback = manager.activeCallback;
        if (activeCallback != null) {
            AdsManager.logAppOpenAdShown(false);
        }
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new AppOpenReloadTask(manager, this.context, this.adsResponse, 2), 20000L);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("GAds", "onAdShowedFullScreenContent: ");
    }
}
