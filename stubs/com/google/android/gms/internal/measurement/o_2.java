// Placeholder for an internal part of Google Analytics for Firebase (measurement) that the copied, unreached code in app/support/MultiTypeHolder.kt and app/data2/AppHelper.java names
// (MultiTypeHolder.f and AppHelper.dispatchEvent, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.measurement;

public interface o_2 {
}
