// Placeholder for an internal part of Google Mobile Ads (the banner ad manager) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package l3;

import android.os.Bundle;

public class i_2 {
    public Object G;
    public i_2 W;

    public i_2 k3(Object a, Object b, String format, Object c, Object d, int e, Object f, Bundle extras, Object g) {
        throw new UnsupportedOperationException();
    }

    public Object a() {
        throw new UnsupportedOperationException();
    }
}
