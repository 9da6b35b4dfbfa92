// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

public interface bz {
    void d(Object object);

    void l(Throwable throwable);
}
