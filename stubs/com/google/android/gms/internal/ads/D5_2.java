// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads2/AdLoaderStub.java, AdLoaderProxy.java and InitCallbackStub.java names
// (the binder stubs; nothing constructs them); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class D5_2 {
    public static ClassLoader a;

    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        throw new UnsupportedOperationException();
    }

    public static void b(Parcel parcel) {
    }

    public static void c(Parcel parcel, Object value) {
    }
}
