// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 3, the precache event; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class te {
    public static void b(te reporter, Map event) {
        throw new UnsupportedOperationException();
    }
}
