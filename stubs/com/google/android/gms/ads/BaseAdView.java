// Stand-in for com.google.android.gms.ads.BaseAdView of Google Mobile Ads, because that SDK can't be had here:
// a load puts a blank placeholder of the ad size in the view and reports loaded (or failed, see AdsStandIn).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * The SDK throws IllegalStateException if the ad size or ad unit id is unset; this stub loads
     * anyway, falling back to BANNER.
     */
    public void loadAd(AdRequest request) {
        AdsStandIn.post(() -> {
            if (destroyed) return;
            AdListener listener = adListener;
            if (AdsStandIn.fails(adUnitId)) {
                if (listener != null) listener.onAdFailedToLoad(AdsStandIn.noFill());
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            AdSize size = adSize != null ? adSize : AdSize.BANNER;
            addView(placeholder, new LayoutParams(size.getWidthInPixels(getContext()), size.getHeightInPixels(getContext())));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    /**
     * Empty here, while the SDK pauses the ad's refresh.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
