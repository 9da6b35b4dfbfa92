// Stand-in switch of the Google Mobile Ads stand-ins (the SDK can't be had here): not a class of the SDK.
// Tests set failLoads to make every ad load fail with a "no fill" error, or name in failingUnits the ad unit ids
// whose loads fail.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsStandIn {
    /** When true, every banner, native, interstitial and app open load reports onAdFailedToLoad. */
    public static volatile boolean failLoads = false;

    /** Ad unit ids whose loads report onAdFailedToLoad (the others load). */
    public static final java.util.Set<String> failingUnits = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Whether a load of this ad unit fails. */
    public static boolean fails(String adUnitId) {
        return failLoads || failingUnits.contains(adUnitId);
    }

    private AdsStandIn() {}

    /** Runs r on the main thread after the current message, as the SDK calls back. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }
}
