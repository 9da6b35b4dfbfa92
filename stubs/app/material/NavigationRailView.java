// Placeholder for an internal part of Material Components (the private insets settings of NavigationRailView) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.material;

public class NavigationRailView {
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;
    public Boolean paddingStartSystemWindowInsets;

    public boolean shouldApplyWindowInsetPadding(Boolean padding) {
        throw new UnsupportedOperationException();
    }
}
