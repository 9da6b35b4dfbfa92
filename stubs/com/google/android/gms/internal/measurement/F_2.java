// Placeholder for an internal part of Google Analytics for Firebase (measurement) (a command) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.measurement;

public final class F_2 {
}
