// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 4, the click ping; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

public class Zb {
    public static Zb c(Object context) {
        throw new UnsupportedOperationException();
    }

    public static Zb e(Object context) {
        throw new UnsupportedOperationException();
    }

    public void a(String event, Throwable error) {
    }
}
