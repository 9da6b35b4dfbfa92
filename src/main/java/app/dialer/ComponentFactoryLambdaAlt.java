/*
 * Wraps a ComponentActivity as a zero-argument Kotlin function whose invoke returns that
 * activity's default ViewModel provider factory, asked of the activity on every invocation.
 */
package app.dialer;

public final class ComponentFactoryLambdaAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.activity.ComponentActivity activity;

    public ComponentFactoryLambdaAlt(androidx.activity.ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
