/*
 * Client-side binder proxy for IAdLoader: loadAd fills a parcel from obtainParcel with the params
 * through D5_2.c and sends it as transaction code 1, the code AdLoaderStub dispatches to loadAd.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxyBase;
import com.google.android.gms.internal.ads.D5_2;

public final class AdLoaderProxy extends BinderProxyBase implements IAdLoader {
    public AdLoaderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void loadAd(AdLoadParams adLoadParams) {
        Parcel parcel = obtainParcel();
        D5_2.c(parcel, adLoadParams);
        transact(parcel, 1);
    }
}
