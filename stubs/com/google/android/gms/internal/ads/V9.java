// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in ads/click/AdPair.java names
// (nothing constructs AdPair); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

public class V9 {
}
