// Placeholder for an internal part of AndroidX Core (window insets) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package K;

public abstract class H0_2 {
    public Impl a;

    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract H0_2 f(int left, int top, int right, int bottom);

    public abstract static class Impl {
        public abstract boolean m();

        // Named by the unreached NavigationRailView insets role of app/dialer/TypedDelegate.kt.
        public abstract Insets f(int typeMask);
    }

    // Named by the unreached NavigationRailView insets role of app/dialer/TypedDelegate.kt.
    public static final class Insets {
        public int a;
        public int b;
        public int c;
        public int d;
    }
}
