// Placeholder for an internal part of Material Components (the package-private insets handler of CollapsingToolbarLayout) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.material;

public class CollapsingToolbarLayout {
    public K.H0_2 onWindowInsetChanged(K.H0_2 insets) {
        throw new UnsupportedOperationException();
    }
}
