/*
 * Loads one app-open ad at a time and shows it when the app returns to the foreground. As activity
 * lifecycle callbacks it tracks the started activity in currentActivity. As a lifecycle observer
 * its onStart shows the cached ad over that activity unless the activity is an excluded screen or
 * a shared AdsManager flag blocks it. loadAppOpenAd hands its result to AppOpenLoadCallback.
 * AppOpenFullScreenCallback later clears appOpenAd and isShowingAd and schedules the next load, so
 * these fields are shared with those callbacks.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdSizeCode;
import app.ads.AdSizeAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;
import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;

import java.util.Date;

import com.google.android.gms.common.internal.Preconditions;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * The cached ad, or null when none is loaded; AppOpenFullScreenCallback nulls it after a show
     * ends or fails.
     */
    public AppOpenAd appOpenAd;
    /**
     * Epoch milliseconds that isAdAvailable compares against the current time.
     */
    public long loadTime;
    /**
     * Guards against starting a second load while one is in flight; set here before the request.
     */
    public boolean isLoadingAd;
    /**
     * Set just before showing; AppOpenFullScreenCallback clears it when the ad is dismissed or
     * fails to show.
     */
    public boolean isShowingAd;
    /**
     * The most recently started activity, used as the host for show; cleared when that same
     * activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Set to AdsManager.INSTANCE on each show attempt in onStart; the full-screen callback logs
     * the outcome only when it is non-null.
     */
    public AdsManager activeCallback;

    // An ad is considered usable for four hours after it was loaded.
    public final boolean isAdAvailable() {
        if (this.appOpenAd != null) {
            long loadTimeMs = this.loadTime;
            Date current = new Date();
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 14,400,000, so it is
            // usable; at 5 hours it is 18,000,000 and counts as expired.
            if (current.getTime() - loadTimeMs < 14400000) {
                return true;
            }
        }
        return false;
    }

    public final void loadAppOpenAd(Context context, String adId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Log.d("GAds", "loadAppOpenAd: ");
        // Skips the request when one is already loading or a fresh ad is cached, so repeated calls
        // make at most one request.
        if (this.isLoadingAd || isAdAvailable()) {
            Log.d("GAds", "loadAppOpenAd isLoadingAd: " + this.isLoadingAd + " isAdAvailable: " + isAdAvailable());
            return;
        }
        // An empty ad unit id returns before the loading flag is set, so a later call with a real
        // id can still proceed.
        if (adId.length() == 0) {
            return;
        }
        // Set before the asynchronous load, so calls that arrive meanwhile return early.
        this.isLoadingAd = true;
        Log.d("GAds", "loadAppOpenAd isLoadingAd: true");
        AdSizeCode adSizeCode = new AdSizeCode(2);
        AdRequest adapter = new AdSizeAdapter(adSizeCode);
        AdsResponse response = AdsManager.loadAdsResponse();
        // The load callback receives this manager, the context and the current AdsResponse.
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this, context, response);
        // Preconditions.checkMainThread throws when called off the main thread, so loadAppOpenAd
        // must run on the UI thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AppOpenAd.load(context, adId, adapter, callback);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Compared by identity, so destroying an older activity does not clear a newer one that
        // already replaced it.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String className = activity.getClass().getSimpleName();
        Log.d("GAds", "onActivityStarted: ".concat(className));
        // Each start overwrites the host, so onStart shows the ad over the latest started
        // activity.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        Log.d("GAds", "onStart: ");
        Activity activity = this.currentActivity;
        // The null test comes after the instanceof tests because instanceof yields false for null.
        // appOpenAdShown is set when an ad is clicked and adsChecked while an interstitial is on
        // screen; any one of the three flags blocks the show.
        if (!(activity instanceof SplashActivity) && !(activity instanceof CallerInfoActivity) && activity != null && !(activity instanceof LanguageActivity) && !(activity instanceof CallScreenActivity) && !AdsManager.appOpenAdShown && !AdsManager.adLoadingFlag && !AdsManager.adsChecked) {
            try {
                // Blocks the calling thread for 100 ms before the show check; an interruption is
                // only logged and the attempt goes on.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                Log.d("GAds", "onStart: " + e.getMessage());
            }
            AdsManager callback = AdsManager.INSTANCE;
            Log.d("GAds", "showAppOpenAd: ");
            this.activeCallback = callback;
            // Example: with an ad loaded five hours earlier isAdAvailable is false, so nothing is
            // shown and the attempt is logged as not shown.
            if (this.isShowingAd || !isAdAvailable()) {
                Log.d("GAds", "The app open ad is already showing.");
                AdsManager cb = this.activeCallback;
                if (cb != null) {
                    AdsManager.logAppOpenAdShown(false);
                }
            } else {
                // Marked before show, so a second onStart during display takes the not-shown
                // branch.
                this.isShowingAd = true;
                Activity showActivity = this.currentActivity;
                if (showActivity != null) {
                    Log.d("GAds", "showAppOpenAd: ".concat(showActivity.getClass().getSimpleName()));
                    AppOpenAd ad = this.appOpenAd;
                    if (ad != null) {
                        ad.show(showActivity);
                    }
                }
            }
        } else {
            // A blocked start resets these two one-shot flags, so an ad click suppresses only the
            // next foreground show; adsChecked is left as it is.
            AdsManager.adLoadingFlag = false;
            AdsManager.appOpenAdShown = false;
            Log.d("GAds", "onStart: return");
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        Log.d("GAds", "onStop: ");
    }
}
