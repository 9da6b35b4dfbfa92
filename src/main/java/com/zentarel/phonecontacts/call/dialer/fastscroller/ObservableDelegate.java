/*
 * A property delegate that holds one value and calls onChanged when the value is reassigned.
 * getValue throws IllegalStateException until setValue has run once. The first setValue only
 * initializes the value, and each later call stores the new value and then invokes the callback
 * with it.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

public final class ObservableDelegate {
    public final Function1 onChanged;
    public Object value;
    public boolean initialized = false;

    public ObservableDelegate(Function1 accountSelectCallback) {
        this.onChanged = accountSelectCallback;
    }

    public final Object getValue(kotlin.reflect.KProperty property, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // Readiness is decided by the initialized flag, not by the value, so a null stored through
        // setValue is returned normally.
        if (this.initialized) {
            return this.value;
        }
        StringBuilder sb = new StringBuilder("Property ");
        String message = StringBuilders.appendPair(property.getName(), " should be initialized before get.", sb);
        throw new IllegalStateException(message);
    }

    public final void setValue(kotlin.reflect.KProperty property, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // The old flag is read before it is set so the first assignment can be told apart; for
        // example, set(a) stays silent, then set(b) and set(b) again each call onChanged(b), since
        // values are never compared.
        boolean z = this.initialized;
        this.initialized = true;
        this.value = obj;
        // Only a change after the first assignment is reported.
        if (z) {
            this.onChanged.invoke(obj);
        }
    }
}
