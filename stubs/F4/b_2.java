// Placeholder for an internal part of Google Mobile Ads (a banner ad response) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package F4;

public class b_2 {
}
