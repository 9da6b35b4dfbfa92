// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of Google Mobile Ads, because
// that SDK can't be had here.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
