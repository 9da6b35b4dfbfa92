// Placeholder for an internal part of AndroidX (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package layoutstate;

import android.os.Parcel;

public class LayoutSavedState {
    public LayoutSavedState(Parcel parcel, ClassLoader loader) {
    }
}
