// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads2/InitCallbackStub.java names
// (nothing constructs InitCallbackStub); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public class Q9 {
    public static Parcelable.Creator<Q9> CREATOR;
}
