// Placeholder for an internal part of a JSON writer (its settings) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package h5;

public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
