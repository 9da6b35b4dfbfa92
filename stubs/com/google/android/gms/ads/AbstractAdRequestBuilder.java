// Stand-in for com.google.android.gms.ads.AbstractAdRequestBuilder of Google Mobile Ads, because that SDK can't
// be had here.
package com.google.android.gms.ads;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    protected AbstractAdRequestBuilder() {}
}
