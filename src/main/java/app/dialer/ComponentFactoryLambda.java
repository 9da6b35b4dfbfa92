/*
 * Supplies, when invoked with no arguments, the default ViewModel provider factory of the
 * ComponentActivity it was built with, as a Kotlin zero-argument function object.
 */
package app.dialer;

public final class ComponentFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.activity.ComponentActivity activity;

    public ComponentFactoryLambda(androidx.activity.ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
