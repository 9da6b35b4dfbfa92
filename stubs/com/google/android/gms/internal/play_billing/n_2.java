// Placeholder for an internal part of Play Billing (not served here; its bundle and log helpers) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;

public final class n_2 {
    public int c;

    public static n_2 a(Intent intent, String tag) {
        throw new UnsupportedOperationException();
    }

    public static void c(String tag, String message) {
        throw new UnsupportedOperationException();
    }
}
