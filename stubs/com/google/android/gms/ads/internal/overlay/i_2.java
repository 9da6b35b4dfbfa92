// Placeholder for an internal part of Google Mobile Ads (the ad overlay) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.ads.internal.overlay;

public class i_2 {
    public i_2 H;

    public void zzaa() {
        throw new UnsupportedOperationException();
    }
}
