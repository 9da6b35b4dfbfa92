// Placeholder for an internal part of Material Components (view utilities) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.material.internal;

import android.view.View;

import java.util.ArrayList;

public final class K_2 {
    public static boolean p(View view) {
        throw new UnsupportedOperationException();
    }

    // Named by the unreached mode 2 of app/dialer/CallBackgroundTask.java (nothing constructs that mode).
    public static ArrayList j(View view) {
        throw new UnsupportedOperationException();
    }
}
