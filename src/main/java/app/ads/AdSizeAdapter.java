/*
 * Subclasses AdRequest; its constructor only hands the given request builder to AdRequest's
 * constructor.
 */
package app.ads;

import com.google.android.gms.ads.AbstractAdRequestBuilder;

import com.google.android.gms.ads.AdRequest;

public final class AdSizeAdapter extends AdRequest {
    public AdSizeAdapter(AbstractAdRequestBuilder<?> adSize) {
        super(adSize);
    }
}
