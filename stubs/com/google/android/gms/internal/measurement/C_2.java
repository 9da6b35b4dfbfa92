// Placeholder for an internal part of Google Analytics for Firebase (measurement) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (f(o_2), which nothing calls); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.measurement;

public interface C_2 {
    Ub f(o_2 value);
}
