// Placeholder for an internal part of AndroidX (the absent saved state) that the copied, unreached code in app/parcel/ParcelableFactory.java names
// (nothing constructs ParcelableFactory); only the members it names, so that it compiles; nothing runs it.
package app.parcel;

public class SavedStateBase {
    public static final SavedStateBase EMPTY_STATE = new SavedStateBase();
}
