// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 5, the adapter initialisation; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface S9 {
    void zzf() throws RemoteException;

    void p(String error) throws RemoteException;
}
