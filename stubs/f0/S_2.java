// Placeholder for an internal part of AndroidX Fragment (the fragment manager's launched-request queue and fragment store) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package f0;

import java.util.ArrayDeque;

public class S_2 {
    public ArrayDeque E;
    public S_2 c;

    public Object j(String who) {
        throw new UnsupportedOperationException();
    }
}
