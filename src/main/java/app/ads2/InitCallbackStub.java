/*
 * Binder stub for the initialization callback: j3 accepts transaction 1 only, unpacks a typed list
 * of status entries and hands it to e1. With kind 0, e1 marks the MobileAdsInitializer finished,
 * takes and clears its pending list under initLock, then passes the statuses to
 * MobileAdsInitializer.handleStatuses; any other kind passes the list to callbackTarget's b
 * method.
 */
package app.ads2;

import android.os.Parcel;

import com.google.android.gms.internal.ads.C5_2;
import com.google.android.gms.internal.ads.D5_2;
import com.google.android.gms.internal.ads.Mm;
import com.google.android.gms.internal.ads.Q9;
import com.google.android.gms.internal.ads.U9;

import app.dialer.InitStatus;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackStub extends C5_2 implements U9 {
        public final int kind;
    public final Object callbackTarget;


    public InitCallbackStub(Object target, int i) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.kind = i;
        callbackTarget = target;


    }

    @Override
    public final void e1(List list) {
        switch (this.kind) {

            case 0: {

                MobileAdsInitializer mobileAdsInitializer = (MobileAdsInitializer) this.callbackTarget;
                List list2;
                // The state change and the copy-and-clear of pending share one hold of initLock;
                // handleStatuses then runs outside the lock.
                synchronized ( mobileAdsInitializer .initLock) {
                     mobileAdsInitializer = (MobileAdsInitializer) this.callbackTarget;
                    mobileAdsInitializer.initializing = false;
                    mobileAdsInitializer.initialized = true;
                    // Copying before clearing leaves the loop below working on a snapshot that no
                    // longer shares the initializer's list.
                    list2 = new ArrayList(((MobileAdsInitializer) this.callbackTarget).pending);
                    ((MobileAdsInitializer) this.callbackTarget).pending.clear();
                }

                MobileAdsInitializer.handleStatuses(list);

                int size = list2.size();
                // only null-checks each pending entry
                for (int i = 0; i < size; i++) {
                    ((InitStatus) list2.get(i)).getClass();
                }
            }

            break;
            default: {
                 Mm mm=(Mm)callbackTarget;
                mm.b(list);


            }
        }

    }

    @Override
    public final boolean j3(int i, Parcel parcel, Parcel parcel2) {
        // Any code other than 1 returns false; for code 1 the no-exception header is written only
        // after e1 returns.
        if (i != 1) {
            return false;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(Q9.CREATOR);
        D5_2.b(parcel);
        e1(createTypedArrayList);
        parcel2.writeNoException();
        return true;
    }
}
