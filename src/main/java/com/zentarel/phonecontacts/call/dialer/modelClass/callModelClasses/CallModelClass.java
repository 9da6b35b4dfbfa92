/*
 * Pairs a non-null telecom Call, fixed at construction, with a mutable display name that stays
 * null until setName is called.
 */
package com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses;

import kotlin.jvm.internal.Intrinsics;

import android.telecom.Call;

public final class CallModelClass {
    public final Call call;
    private String name;

    public CallModelClass(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
