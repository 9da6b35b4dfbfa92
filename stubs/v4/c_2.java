// Placeholder for an internal part of Play Core (an internal provider) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package v4;

public interface c_2 {
    Object zza_2();
}
