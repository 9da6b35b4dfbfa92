package app.ads;

import app.adsize.AdSizeBase;

import com.google.android.gms.ads.f_2;

/**
 * Passes the AdSizeBase straight to f_2's constructor and adds no members.
 */
public final class AdSizeAdapter extends f_2 {
    public AdSizeAdapter(AdSizeBase adSize) {
        super(adSize);
    }
}
