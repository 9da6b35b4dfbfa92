// Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads, because that SDK can't be had here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        super(code, message, domain, cause);
    }
}
