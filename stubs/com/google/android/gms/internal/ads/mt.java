// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 5, the adapter initialisation; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.List;

public interface mt {
    void b(Context context, S9 callback, List configs) throws ft;
}
