// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener of Google Mobile Ads,
// because that SDK can't be had here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
