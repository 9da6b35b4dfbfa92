// Placeholder for an internal part of AndroidX ViewPager2 (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package androidx.viewpager2.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class q_2 {
    public int E;
    public int F;
    public Parcelable G;

    public q_2(Parcel parcel, ClassLoader loader) {
    }
}
