package com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses;

import N6.i_2;

import android.telecom.Call;

public final class CallModelClass {
    public final Call call;
    /**
     * Null until setName is called.
     */
    private String name;

    public CallModelClass(Call call) {
        i_2.f("call", call);
        this.call = call;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
