// Placeholder for an internal part of Material Components (a relative-padding insets listener) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.material.internal;

import android.view.View;

public interface N_2 {
    K.H0_2 f(View view, K.H0_2 insets, O_2 padding);
}
