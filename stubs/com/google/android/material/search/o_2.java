// Placeholder for an internal part of Material Components (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package com.google.android.material.search;

import android.os.Parcel;

public class o_2 {
    public o_2(Parcel parcel, ClassLoader loader) {
    }
}
