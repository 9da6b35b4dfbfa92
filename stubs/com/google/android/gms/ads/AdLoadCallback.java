// Stand-in for com.google.android.gms.ads.AdLoadCallback of Google Mobile Ads, because that SDK can't be had here.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
