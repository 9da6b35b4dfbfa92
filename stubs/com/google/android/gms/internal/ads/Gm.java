// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 5, the adapter initialisation; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

public class Gm {
    public Object f;
    public WeakReference<Object> g;
}
