// Stand-in for com.google.android.gms.ads.AdFormat of Google Mobile Ads, because that SDK can't be had here.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
