/*
 * Defers an app-open ad reload so it can be posted to a Handler. When run, it asks the captured
 * AppOpenAdManager to load with the resume ad unit id from the captured AdsResponse. Every kind
 * value reaches the same call, so kind does not change the result. AppOpenFullScreenCallback posts
 * kind 1 after a dismissal and kind 2 after a failed show.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;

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
                // Each captured value is checked when the task runs, not when it is built, so a
                // null fails only when the Handler executes it.
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                AdsResponse response = this.adsResponse;
                Intrinsics.checkNotNullParameter(response, "$adsResponse");
                // If an ad is already loading or cached and fresh, this call returns without a
                // request, so a task that fires late does not start a second one.
                manager.loadAppOpenAd(context, response.getGoogleAppOpenResume());
                return;
            case 1:
                AppOpenAdManager manager2 = this.manager;
                Intrinsics.checkNotNullParameter(manager2, "this$0");
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                AdsResponse response2 = this.adsResponse;
                Intrinsics.checkNotNullParameter(response2, "$adsResponse");
                manager2.loadAppOpenAd(context2, response2.getGoogleAppOpenResume());
                return;
            default:
                AppOpenAdManager manager3 = this.manager;
                Intrinsics.checkNotNullParameter(manager3, "this$0");
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "$context");
                AdsResponse response3 = this.adsResponse;
                Intrinsics.checkNotNullParameter(response3, "$adsResponse");
                manager3.loadAppOpenAd(context3, response3.getGoogleAppOpenResume());
                return;
        }
    }
}
