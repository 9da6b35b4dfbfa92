// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in ads/click/AdClickHandler.java names
// (nothing constructs AdClickHandler); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

public class Yc implements ad {
    public Settings g;

    public void a(String url, Object extra, int source) {
        throw new UnsupportedOperationException();
    }

    public static class Settings {
        public boolean J;
    }
}
