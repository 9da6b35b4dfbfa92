// Placeholder for an internal part of AndroidX Fragment (a launched fragment request) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package f0;

public class N_2 {
    public String E;
}
