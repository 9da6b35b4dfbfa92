// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in ads/click/AdClickHandler.java names
// (nothing constructs AdClickHandler); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

public interface ad {
}
