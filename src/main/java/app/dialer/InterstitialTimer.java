/*
 * Countdown that waits for the main interstitial ad to load and then either shows it behind a
 * full-screen dialog or moves on. Each tick checks AdManager.pendingInterstitialAd, and the first
 * time it is set the timer cancels itself. If ads are enabled, an interstitial id is configured
 * and the network is up, it stores the post-launch listener in AdManager.appOpenAd and schedules
 * InterstitialShowTask. Otherwise the listener runs at once.
 */
package app.dialer;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

import app.ads3.AdsManager;
import app.ads3.AdManager;
import app.ads3.InterstitialShowTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Polls every 800 ms for up to 10 s, about 12 ticks, until the main interstitial is loaded.
 * If the ad never loads, onFinish runs the post-launch task.
 */
public final class InterstitialTimer extends CountDownTimer {
    public final NewMainActivity activity;

    public InterstitialTimer(NewMainActivity NewMainActivity) {
        super(10000L, 800L);
        this.activity = NewMainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        new NewMainActivityListener(this.activity, 3).onAdFinished();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        if (AdManager.pendingInterstitialAd != null) {
            // Cancelling first stops later ticks and also onFinish, so the post-launch step is not
            // triggered twice from this timer.
            cancel();
            NewMainActivityListener runPostLaunch = new NewMainActivityListener(this.activity, 3);
            Intrinsics.checkNotNullParameter(this.activity, "activity");
            if (AdsManager.loadAdsResponse().getAdsStatus()) {
                if (AdsManager.loadAdsResponse().getInterstitialOnCreate().length() > 0 && AdsManager.isNetworkAvailable(this.activity)) {
                    AdsManager.loadAdsResponse();
                    // The listener is stored in a static on AdManager instead of being run here,
                    // so this path does not call onAdFinished itself.
                    AdManager.appOpenAd = runPostLaunch;
                    Log.e("GAds2", "showMainInterstitial Ads_click: ");
                    if (AdManager.pendingInterstitialAd != null) {
                        NewMainActivity NewMainActivity = this.activity;
                        Dialog dialog = new Dialog(NewMainActivity);
                        // The no_internet_dialog layout is reused as a non-cancelable cover, and
                        // its root view must be a FrameLayout for the cast below.
                        View inflate = this.activity.getLayoutInflater().inflate(R.layout.no_internet_dialog, null, false);
                        if (inflate != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            dialog.setContentView(frameLayout);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // InterstitialShowTask gets the activity and the dialog and runs one
                            // second later on the main thread, after dialog.show() below has put
                            // the cover up.
                            new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowTask(NewMainActivity, dialog, 0), 1000);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // -1 is MATCH_PARENT for both sizes and 17 is Gravity.CENTER, so
                                // the dialog fills the screen over a transparent background.
                                window.setLayout(-1, -1);
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                window.setGravity(17);
                            }
                            dialog.show();
                        } else {
                            throw new NullPointerException("rootView");
                        }
                    }
                    Log.e("GAds2", "showMainInterstitial new click: " + AdsManager.adClickCount);
                    return;
                }
            }
            // Reached when ads are off, no interstitial id is set or there is no network. The
            // post-launch step then runs without showing an ad.
            runPostLaunch.onAdFinished();
        }
    }
}
