// Placeholder for an internal part of AndroidX DrawerLayout (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package androidx.drawerlayout.widget;

import android.os.Parcel;

public class f_2 {
    public f_2(Parcel parcel, ClassLoader loader) {
    }
}
