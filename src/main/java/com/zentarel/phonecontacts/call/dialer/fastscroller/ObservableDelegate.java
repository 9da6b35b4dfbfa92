package com.zentarel.phonecontacts.call.dialer.fastscroller;

import M6.l_2;

import strings.StringBuilders;

/**
 * Property holder that refuses reads until the first write, then reports later writes to
 * onChanged.
 */
public final class ObservableDelegate {
    public final l_2 onChanged;
    public Object value;
    public boolean initialized = false;

    public ObservableDelegate(l_2 accountSelectCallback) {
        this.onChanged = accountSelectCallback;
    }

    /**
     * Reading before any setValue throws IllegalStateException naming the property.
     */
    public final Object getValue(T6.c_2 property, Object obj) {
        N6.i_2.f("property", property);
        if (this.initialized) {
            return this.value;
        }
        StringBuilder sb = new StringBuilder("Property ");
        String message = StringBuilders.appendPair(((N6.b_2) property).H, " should be initialized before get.", sb);
        throw new IllegalStateException(message);
    }

    public final void setValue(T6.c_2 property, Object obj) {
        N6.i_2.f("property", property);
        // Read before the flag is set so the first assignment can be told apart.
        boolean z = this.initialized;
        this.initialized = true;
        // Stored before the callback runs, so the callback sees the new value even when it is
        // unchanged.
        this.value = obj;
        // Only a change after the first assignment is reported.
        if (z) {
            this.onChanged.invoke(obj);
        }
    }
}
