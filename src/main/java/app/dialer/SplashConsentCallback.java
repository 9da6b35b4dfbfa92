/*
 * Splash-screen listener that implements two callbacks: consent gathering completion and the end
 * of an app-open ad. When consent gathering completes, it logs any form error and whether ads may
 * be requested, then calls navigateAfterDelay regardless of either. When the ad finishes, it
 * launches SplashMobileAdsCoroutine on the IO dispatcher within the activity's lifecycle scope, so
 * the work is cancelled if the activity is destroyed.
 */
package app.dialer;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads3.AppOpenAdHolder;
import app.ads3.ConsentManager;
import app.ads3.OnConsentGatheringCompleteListener;
import com.google.android.ump.FormError;

import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class SplashConsentCallback implements OnConsentGatheringCompleteListener, AppOpenAdHolder {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFinished() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashMobileAdsCoroutine(this.activity, null));
    }

    @Override
    public void onConsentGathered(FormError error) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Log.d("SplashActivity", "requestConsent: ");
        if (error != null) {
            // A consent form error is only logged; navigation still happens below.
            Log.d("SplashActivity", "Consent Error: " + error.getErrorCode() + " - " + error.getMessage());
        }
        ConsentManager consentManager = this.activity.googleMobileAdsConsentManager;
        if (consentManager == null) {
            // The activity's consent manager must be assigned before this callback fires, or this
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // canRequestAds affects only the log here; navigation does not depend on it.
        if (consentManager.consentInformation.canRequestAds()) {
            Log.d("SplashActivity", "gatherConsent Consent Given");
        }
        this.activity.navigateAfterDelay();
    }
}
