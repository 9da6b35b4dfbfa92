// Stand-in for com.google.android.gms.ads.AdLoader of Google Mobile Ads, because that SDK can't be had here:
// a load hands the native listener a placeholder NativeAd with plain assets (or fails, see AdsStandIn).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private final String adUnitId;
    private boolean loading;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
        this.adUnitId = builder.adUnitId;
    }

    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest request) {
        loading = true;
        AdsStandIn.post(() -> {
            loading = false;
            if (AdsStandIn.fails(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(AdsStandIn.noFill());
                return;
            }
            if (nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.placeholder(context));
            // The SDK reports an impression when the ad is shown; this stub reports one on each
            // successful load.
            if (adListener != null) adListener.onAdImpression();
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // The options are dropped here; the SDK applies them to the loaded ads.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
