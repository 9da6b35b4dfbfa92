package com.google.android.gms.ads.internal.overlay;

import android.view.View;

/**
 * Binding of an inflated permission / empty-state stub (bind(View); F is the action text). Built
 * with (target, kind) it is the item listener that a list adapter calls back; F holds the target.
 */
public final class OverlayHelper extends StubBinding {

    public final int kind;

    public OverlayHelper(View root, Object action) {
        super(root, action);
        this.kind = 0;
    }

    public OverlayHelper(Object target, int kind) {
        super(null, target);
        this.kind = kind;
    }

    public static OverlayHelper bind(View view) {
        return new OverlayHelper(view, findAction(view));
    }
}
