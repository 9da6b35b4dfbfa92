// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in ads/click/AdClickHandler.java names
// (nothing constructs AdClickHandler); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import java.util.List;

public class dc {
    public boolean E;
    public List<String> F;

    public dc(List<String> clickUrls, boolean enabled) {
    }
}
