// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads2/AdLoaderStub.java, AdLoaderProxy.java and InitCallbackStub.java names
// (the binder stubs; nothing constructs them); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class C5_2 {
    public C5_2(String descriptor) {
    }

    public abstract boolean j3(int code, Parcel data, Parcel reply);
}
