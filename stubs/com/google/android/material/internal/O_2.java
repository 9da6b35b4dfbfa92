// Placeholder for an internal part of Material Components (a relative padding) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.google.android.material.internal;

public class O_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
