// Placeholder for an internal part of AndroidX SlidingPaneLayout (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package androidx.slidingpanelayout.widget;

import android.os.Parcel;

public class k_2 {
    public k_2(Parcel parcel) {
    }
}
