/*
 * Coroutine body for the splash screen's ad start-up step. It marks ads as initialized and then
 * takes one of two paths. If the ads response has a non-empty redirect value, it opens the store
 * listing for that value and closes the splash. Otherwise it shows an app-open ad with the
 * configured ad unit. The ads response is fetched through AdsManager.loadAdsResponse at each use
 * rather than being held in a field.
 */
package app.dialer;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.ads3.AdsManager;

import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SplashAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity $activity;

    public SplashAdsInitCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdsInitCoroutine(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashAdsInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Set before the branch, so the flag is true whichever path follows.
        AdsManager.adInitialized = true;

        // A non-empty redirect value takes priority, and in that case no ad is shown.
        if (AdsManager.loadAdsResponse().getAdsRedirect().length() > 0) {
            // Opens a view intent on the store details page of the package named by the redirect
            // value.
            this.$activity.startActivity(
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" +
                                            AdsManager.loadAdsResponse().getAdsRedirect()
                            ))
            );

            // Finishing the splash keeps it off the back stack once the store page opens.
            this.$activity.finish();

        } else {
            Log.d("SplashActivity", "initializeMobileAdsSdk Complete: ");
            // Passes the app-open resume ad unit from the same ads response.
            AdsManager.showAppOpenAd(this.$activity, AdsManager.loadAdsResponse().getGoogleAppOpenResume());
        }

        return Unit.INSTANCE;
    }
}
