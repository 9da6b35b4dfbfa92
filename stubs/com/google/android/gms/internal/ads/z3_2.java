// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/support/MultiTypeHolder.kt and app/wrapper/MultiWrapper.java names
// (the w(A3_2) callbacks, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

public interface z3_2 {
    void w(A3_2 error);
}
