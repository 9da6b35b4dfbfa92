// Placeholder for an internal part of Material Components (the search bar's expand/collapse animation helper) that the copied, unreached code in app/dialer/CallBackgroundTask.java names
// (CallBackgroundTask is built only in modes 0 and 1, by CallScreenActivity; nothing constructs mode 2); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import android.animation.Animator;

public final class Gr {
    public long a;
    public Object e;

    public Animator a(boolean collapse) {
        throw new UnsupportedOperationException();
    }
}
