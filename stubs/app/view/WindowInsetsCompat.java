// Placeholder for an internal part of AndroidX Core (window insets) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.view;

public abstract class WindowInsetsCompat {
    public abstract int getSystemWindowInsetTop();

    public abstract int getSystemWindowInsetLeft();

    public abstract int getSystemWindowInsetRight();

    public abstract int getSystemWindowInsetBottom();

    public abstract WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom);
}
