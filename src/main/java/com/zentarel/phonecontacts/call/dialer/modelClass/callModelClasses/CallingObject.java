/*
 * Immutable pairing of a non-null telecom Call with an int state, both fixed at construction and
 * read back only through the getters.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses;

import kotlin.jvm.internal.Intrinsics;

import android.telecom.Call;

public final class CallingObject {
    private final Call call;
    private final int state;

    public CallingObject(Call call, int state) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
        this.state = state;
    }

    public final Call getCall() {
        return this.call;
    }

    public final int getState() {
        return this.state;
    }
}
