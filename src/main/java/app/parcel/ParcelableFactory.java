/*
 * Acts as the Parcelable creator for many saved-state types, one creator instance per type, with
 * kind choosing which type is built. Both createFromParcel methods and newArray share the same
 * kind numbering, so one instance always builds objects and arrays of a single type. The variant
 * without a class loader passes null where the other passes its loader, leaving the choice of
 * loader to each constructor. Kinds outside 0 to 18 fall through to the default type.
 */
package app.parcel;

import bottomsheet.SheetSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.coordinatorlayout.widget.h;
import androidx.drawerlayout.widget.f_2;
import androidx.recyclerview.widget.n0_2;
import androidx.slidingpanelayout.widget.k_2;
import androidx.viewpager.widget.n_2;
import androidx.viewpager2.widget.q_2;

import com.google.android.material.bottomappbar.g_2;
import com.google.android.material.internal.z_2;
import com.google.android.material.search.o_2;
import com.google.android.material.textfield.B_2;

import controlstate.ControlSavedState;
import layoutstate.LayoutSavedState;
import viewstate.ViewSavedState;
import widgetstate.WidgetSavedState;

public final class ParcelableFactory implements Parcelable.ClassLoaderCreator {
    // Selects which saved-state type this creator builds.
    public final int kind;

    /**
     * A separate instance is needed for each type, since kind cannot change afterwards.
     */
    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Java matches case labels by value, not by position, so the default placed before cases 8 and
     * 0 still applies only to kinds without their own label.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Most branches hand the whole parcel and a null loader straight to the chosen type's
        // constructor.
        switch (kind) {
            case 1:
                return new SheetSavedState(parcel, null);
            case 2:
                return new ViewSavedState(parcel, null);
            case 3:
                return new h(parcel, null);
            case 4:
                return new f_2(parcel, null);
            case 5:
                return new n0_2(parcel, null);
            case 6:
                // This constructor takes no class loader, so kind 6 builds the same way from both
                // overloads.
                return new k_2(parcel);
            case 7:
                return new n_2(parcel, null);
            case 9:
                return new g_2(parcel, null);
            case 10:
                return new com.google.android.material.internal.b_2(parcel, null);
            case 11:
                return new z_2(parcel, null);
            case 12:
                return new com.google.android.material.navigation.k_2(parcel, null);
            case 13:
                return new com.google.android.material.navigation.n_2(parcel, null);
            case 14:
                return new com.google.android.material.search.d_2(parcel, null);
            case 15:
                return new o_2(parcel, null);
            case 16:
                return new B_2(parcel, null);
            case 17:
                return new LayoutSavedState(parcel, null);
            case 18:
                return new ControlSavedState(parcel, null);
            default:
                return new WidgetSavedState(parcel, null);
            case 8:
                // The constructor reads its part first, then two ints and a nested parcelable are
                // read in that order; the writing side has to put them in the same order or the
                // values shift.
                q_2 savedState = new q_2(parcel, null);
                savedState.E = parcel.readInt();
                savedState.F = parcel.readInt();
                savedState.G = parcel.readParcelable(null);
                return savedState;
            // Kind 0 never builds a new object: it checks the super state and hands back a shared
            // instance.
            case 0:
                // Only an empty super state can be restored here.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                // The same shared object is returned each time, so every restored empty state has
                // one identity.
                return SavedStateBase.EMPTY_STATE;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Same kinds as the loader-free variant; the only difference is the loader passed on,
        // including to the nested parcelable of kind 8.
        switch (kind) {
            case 1:
                return new SheetSavedState(parcel, classLoader);
            case 2:
                return new ViewSavedState(parcel, classLoader);
            case 3:
                return new h(parcel, classLoader);
            case 4:
                return new f_2(parcel, classLoader);
            case 5:
                return new n0_2(parcel, classLoader);
            case 6:
                return new k_2(parcel);
            case 7:
                return new n_2(parcel, classLoader);
            case 9:
                return new g_2(parcel, classLoader);
            case 10:
                return new com.google.android.material.internal.b_2(parcel, classLoader);
            case 11:
                return new z_2(parcel, classLoader);
            case 12:
                return new com.google.android.material.navigation.k_2(parcel, classLoader);
            case 13:
                return new com.google.android.material.navigation.n_2(parcel, classLoader);
            case 14:
                return new com.google.android.material.search.d_2(parcel, classLoader);
            case 15:
                return new o_2(parcel, classLoader);
            case 16:
                return new B_2(parcel, classLoader);
            case 17:
                return new LayoutSavedState(parcel, classLoader);
            case 18:
                return new ControlSavedState(parcel, classLoader);
            default:
                return new WidgetSavedState(parcel, classLoader);
            case 8:
                q_2 savedState = new q_2(parcel, classLoader);
                savedState.E = parcel.readInt();
                savedState.F = parcel.readInt();
                savedState.G = parcel.readParcelable(classLoader);
                return savedState;
            case 0:
                // Only an empty super state can be restored here.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
        }
    }

    /**
     * Allocates an array of size empty slots of the type that createFromParcel builds for this
     * kind.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new SheetSavedState[size];
            case 2:
                return new ViewSavedState[size];
            case 3:
                return new h[size];
            case 4:
                return new f_2[size];
            case 5:
                return new n0_2[size];
            case 6:
                return new k_2[size];
            case 7:
                return new n_2[size];
            case 9:
                return new g_2[size];
            case 10:
                return new com.google.android.material.internal.b_2[size];
            case 11:
                return new z_2[size];
            case 12:
                return new com.google.android.material.navigation.k_2[size];
            case 13:
                return new com.google.android.material.navigation.n_2[size];
            case 14:
                return new com.google.android.material.search.d_2[size];
            case 15:
                return new o_2[size];
            case 16:
                return new B_2[size];
            case 17:
                return new LayoutSavedState[size];
            case 18:
                return new ControlSavedState[size];
            default:
                return new WidgetSavedState[size];
            case 8:
                return new q_2[size];
            // Kind 0 has no type of its own to allocate, so its arrays use SavedStateBase, the
            // type of the shared empty state.
            case 0:
                return new SavedStateBase[size];
        }
    }
}
