// Placeholder for an internal part of Material Components (an expand/collapse animation listener) that the copied, unreached code in app/dialer/CallBackgroundTask.java names
// (CallBackgroundTask is built only in modes 0 and 1, by CallScreenActivity; nothing constructs mode 2); only the members it names, so that it compiles; nothing runs it.
package com.google.android.material.internal;

import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.internal.ads.Gr;

public final class f_2 extends AnimatorListenerAdapter {
    public f_2(Gr helper, int kind) {
        throw new UnsupportedOperationException();
    }
}
