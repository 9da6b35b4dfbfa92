package app.ads;

import com.google.android.gms.ads.AbstractAdRequestBuilder;

/**
 * Request builder subclass that names itself as the builder's type parameter.
 */
public final class AdSizeCode extends AbstractAdRequestBuilder<AdSizeCode> {
    public AdSizeCode(int width) {
        super();
    }
}
