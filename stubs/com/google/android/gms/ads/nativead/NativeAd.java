// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads, because that SDK can't be had
// here: the loaded ad is a placeholder with plain text assets, a plain colour icon and a plain colour image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;

/**
 * Declares only part of the SDK's getters; the SDK's class also has getImages, getPrice and
 * getStore, among others.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    /** The stand-in's loaded ad. */
    public static NativeAd placeholder(Context context) {
        return new NativeAd() {
            private final Image icon = new Image() {
                private final Drawable drawable = new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4));

                @Override public Drawable getDrawable() { return drawable; }
                @Override public Uri getUri() { return Uri.EMPTY; }
                @Override public double getScale() { return 1.0; }
            };
            private final MediaContent media = new MediaContent() {
                private final Drawable image = new ColorDrawable(Color.LTGRAY);

                @Override public float getAspectRatio() { return 16f / 9f; }
                @Override public boolean hasVideoContent() { return false; }
                @Override public Drawable getMainImage() { return image; }
            };

            @Override public String getHeadline() { return "Test ad"; }
            @Override public String getBody() { return "A placeholder ad"; }
            @Override public String getCallToAction() { return "Open"; }
            @Override public Image getIcon() { return icon; }
            @Override public String getAdvertiser() { return "Advertiser"; }
            @Override public Double getStarRating() { return null; }
            @Override public MediaContent getMediaContent() { return media; }
            // Empty here, while the SDK's ads free their resources on destroy.
            @Override public void destroy() {}
        };
    }
}
