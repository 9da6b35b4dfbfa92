package app.ads;

import app.adsize.AdSizeBase;

/**
 * Final, and only passes the width through to AdSizeBase's constructor.
 */
public final class AdSizeCode extends AdSizeBase {
    public AdSizeCode(int width) {
        super(width);
    }
}
