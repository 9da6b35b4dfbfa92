package app.dialer;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.ads3.AdsManager;

import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity;

public final class SplashAdsInitCoroutine extends G6.h implements M6.p_2 {
    public final SplashActivity $activity;

    public SplashAdsInitCoroutine(SplashActivity splashActivity, E6.d_2 continuation) {
        super(2, continuation);
        this.$activity = splashActivity;
    }

    @Override
    public final E6.d_2 create(Object obj, E6.d_2 continuation) {
        return new SplashAdsInitCoroutine(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashAdsInitCoroutine) create((X6.x_2) obj, (E6.d_2) obj2)).invokeSuspend(A6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        K0.A_2.v(obj);
        // Set before branching, so the flag holds even when the splash redirects and finishes.
        AdsManager.adInitialized = true;

        // A non-empty adsRedirect is appended as the id of a Play Store details URL. The splash
        // then finishes, and no app-open ad is shown.
        if (AdsManager.getAdsConfig().getAdsRedirect().length() > 0) {
            this.$activity.startActivity(
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" +
                                            AdsManager.getAdsConfig().getAdsRedirect()
                            ))
            );

            this.$activity.finish();

        } else {
            Log.d("SplashActivity", "initializeMobileAdsSdk Complete: ");
            // Reached only when adsRedirect is empty.
            AdsManager.showAppOpenAd(this.$activity, AdsManager.getAdsConfig().getGoogleAppOpenResume());
        }

        return A6.m_2.a;
    }
}
