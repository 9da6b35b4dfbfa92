/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, passing each onChanged value to
 * the function. Equality and hash code come only from the wrapped function, so two wrappers around
 * the same function compare equal as observers.
 */
package app.dialer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverFunctionWrapper(RecentCallDetailResultLambda recentCallDetailResultLambda) {
        this.function = recentCallDetailResultLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Only an object that is both an Observer and a FunctionAdapter can be equal, and then
            // only when the two delegates are equal.
            equal = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
