// Placeholder for an internal part of Google Mobile Ads (its binder proxy base; the copied proxy implements only loadAd of IAdLoader, so the interface's other methods and asBinder are declared here) that the copied, unreached code in app/ads2/AdLoaderProxy.java names
// (nothing constructs AdLoaderProxy); only the members it names, so that it compiles; nothing runs it.
package binder;

import android.os.IBinder;
import android.os.Parcel;

import app.ads2.AdLoadParams;

public abstract class BinderProxyBase {
    public BinderProxyBase(IBinder remote, String descriptor, int kind) {
    }

    public Parcel obtainParcel() {
        throw new UnsupportedOperationException();
    }

    public void transact(Parcel data, int code) {
        throw new UnsupportedOperationException();
    }

    public IBinder asBinder() {
        throw new UnsupportedOperationException();
    }

    public void onLoadFailed(AdLoadParams params, int code) {
        throw new UnsupportedOperationException();
    }

    public String getAdNetworkName() {
        throw new UnsupportedOperationException();
    }

    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    public String getAdRequestId() {
        throw new UnsupportedOperationException();
    }
}
