// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads, because that SDK can't be had here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
