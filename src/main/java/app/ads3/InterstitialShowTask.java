/*
 * Shows an already loaded interstitial over an activity and closes the given dialog after a fixed
 * delay. The dismissal is scheduled before show, so the dialog closes whether or not an ad was
 * ready. Kind 0 shows AdManager.pendingInterstitialAd; other kinds show AdManager.interstitialAd
 * and reset AdsManager.adClickCount.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dialer.LocalizedBaseActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Kind 0 shows the main interstitial, any other kind the regular interstitial.
public final class InterstitialShowTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public InterstitialShowTask(LocalizedBaseActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                InterstitialAd pending;
                Handler handler = new Handler(Looper.getMainLooper());
                // The 800 ms dismissal is queued first, so the dialog still closes if no pending
                // ad exists.
                handler.postDelayed(new DialogDismissTask(dialog, 0), 800L);

                pending = AdManager.pendingInterstitialAd;
                if (pending != null) {
                    pending.show(activity);
                }
                Log.e("GAds2", "showMainInterstitial show: ");
                return;
            }
            default: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$this_apply");
                InterstitialAd interstitial;
                Handler handler2 = new Handler(Looper.getMainLooper());
                // This path waits 1000 ms before dismissing and logs dismiss errors through
                // AppLog.
                handler2.postDelayed(new DialogDismissTask(dialog2, 1), 1000L);

                interstitial = AdManager.interstitialAd;
                if (interstitial != null) {
                    interstitial.show(activity);
                }
                // The counter is reset even when no ad was available to show.
                AdsManager.adClickCount = 0;
                Log.d("GAds2", "showInterstitial show: ");
                return;
            }
        }
    }
}
