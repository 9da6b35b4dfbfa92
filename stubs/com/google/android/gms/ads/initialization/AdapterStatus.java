// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus of Google Mobile Ads, because that SDK
// can't be had here.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
