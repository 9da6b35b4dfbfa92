// Placeholder for an internal part of AndroidX RecyclerView (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package androidx.recyclerview.widget;

import android.os.Parcel;

public class n0_2 {
    public n0_2(Parcel parcel, ClassLoader loader) {
    }
}
