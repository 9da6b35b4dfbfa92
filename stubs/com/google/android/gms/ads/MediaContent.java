// Stand-in for com.google.android.gms.ads.MediaContent of Google Mobile Ads, because that SDK can't be had here.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    Drawable getMainImage();
}
