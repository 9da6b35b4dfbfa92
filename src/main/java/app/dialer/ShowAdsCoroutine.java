/*
 * Coroutine body that runs when the main screen opens and chooses between redirecting the user and
 * starting the ad sequence. A non-empty adsRedirect value opens that package's Play Store page and
 * finishes the activity. Otherwise it shows the app-open ad and begins loading the main
 * interstitial when ads are enabled, an id is configured and the network is up. Unless ad-free
 * mode is active, it then starts the activity's countdown timer.
 */
package app.dialer;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse;

import app.ads3.AdsManager;
import app.ads3.AdManager;
import app.ads3.InterstitialPreloadCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.contacts2.CallUtils;
import kotlin.ResultKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ShowAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewMainActivity activity;

    public ShowAdsCoroutine(NewMainActivity NewMainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = NewMainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ShowAdsCoroutine ShowAdsCoroutine = (ShowAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ShowAdsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAdsCoroutine(this.activity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is set before either branch, so it is true even when the activity is about to
        // finish for a redirect.
        AdsManager.mainScreenOpened = true;
        if (AdsManager.loadAdsResponse().getAdsRedirect().length() > 0) {
            // The redirect value becomes the id query parameter of a Play Store details page,
            // which is opened with ACTION_VIEW.
            Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AdsManager.loadAdsResponse().getAdsRedirect()));
            NewMainActivity NewMainActivity = this.activity;
            NewMainActivity.startActivity(data);
            // Finishing right after startActivity removes the main screen from the back stack, so
            // going back does not return to it.
            NewMainActivity.finish();
        } else {
            NewMainActivity NewMainActivity2 = this.activity;
            // The app-open ad is requested with the resume id from the same response, whatever the
            // interstitial settings below are.
            AdsManager.showAppOpenAd(NewMainActivity2, AdsManager.loadAdsResponse().getGoogleAppOpenResume());
            Intrinsics.checkNotNullParameter(NewMainActivity2, "context");
            if (AdsManager.loadAdsResponse().getAdsStatus()) {
                if (AdsManager.loadAdsResponse().getInterstitialOnCreate().length() > 0 && AdsManager.isNetworkAvailable(NewMainActivity2)) {
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    AdsResponse response = AdsManager.loadAdsResponse();
                    // Load the main interstitial only once, when none is loaded or loading yet
                    if (AdManager.pendingInterstitialAd == null && !AdManager.pendingLoading) {
                        // The loading flag is set before the load call, so another run during
                        // loading skips the request. InterstitialPreloadCallback receives the
                        // result.
                        AdManager.pendingLoading = true;
                        Log.e("GAds2", "loadMainInterstitial: ");
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        AdRequest request = requestBuilder.build();
                        // Loads with the interstitialOnCreate unit id and a default AdRequest.
                        InterstitialAd.load(NewMainActivity2, response.getInterstitialOnCreate(), request, new InterstitialPreloadCallback());
                    }
                }
            }
            // In ad-free mode the timer never starts, so nothing here waits for the interstitial.
            if (!CallUtils.isAdFreeActive()) {
                CountDownTimer countDownTimer = NewMainActivity2.timer;
                // A null timer is skipped rather than started.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
