// Placeholder for an internal part of Google Analytics measurement (a flag check) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.measurement;

public final class x4_2 {
    public static void a() {
        throw new UnsupportedOperationException();
    }
}
