/*
 * Server-side binder stub for the IAdLoader descriptor: j3 unpacks each transaction by code, calls
 * the matching abstract IAdLoader method that a subclass supplies, and writes its reply.
 */
package app.ads2;

import android.os.Parcel;

import com.google.android.gms.internal.ads.C5_2;
import com.google.android.gms.internal.ads.D5_2;

public abstract class AdLoaderStub extends C5_2 implements IAdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean j3(int i, Parcel parcel, Parcel parcel2) {
        // Codes: 1 loadAd, 2 getAdNetworkName, 3 isReady, 4 getAdRequestId, 5 onLoadFailed; any
        // other code returns false, leaving the transaction unhandled.
        if (i == 1) {
            AdLoadParams adLoadParams = (AdLoadParams) D5_2.a(parcel, AdLoadParams.CREATOR);
            D5_2.b(parcel);
            loadAd(adLoadParams);
        } else if (i == 2) {
            String adNetworkName = getAdNetworkName();
            parcel2.writeNoException();
            parcel2.writeString(adNetworkName);
            return true;
        } else if (i != 3) {
            if (i == 4) {
                String adRequestId = getAdRequestId();
                parcel2.writeNoException();
                parcel2.writeString(adRequestId);
                return true;
            } else if (i != 5) {
                return false;
            } else {
                AdLoadParams adLoadParams2 = (AdLoadParams) D5_2.a(parcel, AdLoadParams.CREATOR);
                int readInt = parcel.readInt();
                D5_2.b(parcel);
                onLoadFailed(adLoadParams2, readInt);
            }
        } else {
            boolean isReady = isReady();
            parcel2.writeNoException();
            ClassLoader classLoader = D5_2.a;
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel2.writeInt(isReady ? 1 : 0);
            return true;
        }
        // Only codes 1 and 5 reach here: they return nothing but still write the no-exception
        // header.
        parcel2.writeNoException();
        return true;
    }
}
