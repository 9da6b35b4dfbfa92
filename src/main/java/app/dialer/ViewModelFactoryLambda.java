/*
 * Supplies the owner activity's default ViewModelProvider factory, read fresh on each invoke, to
 * code that takes the factory as a no-argument function.
 */
package app.dialer;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryLambda(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
