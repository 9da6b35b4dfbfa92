package com.google.android.gms.ads.internal.overlay;

import android.view.View;

/**
 * Binding of an inflated permission / empty-state stub (u(View); F is the action text). Built with a
 * target instead, it is a listener: F holds the target, and z() tells a Runnable target that the sort
 * order changed.
 */
public final class n_2 extends StubBinding {

    public n_2(View root, Object action) {
        super(root, action);
    }

    /** Listener form: holds the target (for example the fragment that opened a row). */
    public n_2(Object target) {
        super(null, target);
    }

    public static n_2 u(View view) {
        return new n_2(view, findAction(view));
    }

    /**
     * Long press on a row of the after-call recent list (AfterCallRecentAdapter): that screen has no row
     * menu, so nothing happens.
     */
    public void onItemLongClick(Object item, View anchor) {
    }

    /** Sort order changed: runs the target when it is a Runnable. */
    public void z() {
        if (F instanceof Runnable) {
            ((Runnable) F).run();
        }
    }
}
