// Placeholder for an internal part of AndroidX CoordinatorLayout (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package androidx.coordinatorlayout.widget;

import android.os.Parcel;

public class h {
    public h(Parcel parcel, ClassLoader loader) {
    }
}
