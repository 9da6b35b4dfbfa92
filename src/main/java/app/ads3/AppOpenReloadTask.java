package app.ads3;

import android.content.Context;

import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;

/**
 * Reloads the app open ad with the resume ad unit from AdsResponse. Every kind does the same: kind
 * 1 is posted after dismissal and kind 2 after a failed show.
 */
public final class AppOpenReloadTask implements Runnable {
    public final int kind;
    public final AppOpenAdManager manager;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenReloadTask(AppOpenAdManager manager, Context context, AdsResponse response, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
        this.adsResponse = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager manager = this.manager;
                N6.i_2.f("this$0", manager);
                Context context = this.context;
                N6.i_2.f("$context", context);
                AdsResponse response = this.adsResponse;
                N6.i_2.f("$adsResponse", response);
                // loadAppOpenAd returns early while a load runs, while a fresh ad is held, or when
                // the id is empty.
                manager.loadAppOpenAd(context, response.getGoogleAppOpenResume());
                return;
            case 1:
                AppOpenAdManager manager2 = this.manager;
                N6.i_2.f("this$0", manager2);
                Context context2 = this.context;
                N6.i_2.f("$context", context2);
                AdsResponse response2 = this.adsResponse;
                N6.i_2.f("$adsResponse", response2);
                manager2.loadAppOpenAd(context2, response2.getGoogleAppOpenResume());
                return;
            default:
                AppOpenAdManager manager3 = this.manager;
                N6.i_2.f("this$0", manager3);
                Context context3 = this.context;
                N6.i_2.f("$context", context3);
                AdsResponse response3 = this.adsResponse;
                N6.i_2.f("$adsResponse", response3);
                manager3.loadAppOpenAd(context3, response3.getGoogleAppOpenResume());
                return;
        }
    }
}
