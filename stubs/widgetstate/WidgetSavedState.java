// Placeholder for an internal part of AndroidX (a saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package widgetstate;

import android.os.Parcel;

public class WidgetSavedState {
    public WidgetSavedState(Parcel parcel, ClassLoader loader) {
    }
}
