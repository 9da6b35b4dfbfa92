/*
 * Supplier that, each time it is invoked, returns the stored activity's default ViewModel provider
 * factory, read at call time rather than at construction.
 */
package app.dialer;

public final class DefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.activity.ComponentActivity owner;

    public DefaultFactoryProvider(androidx.activity.ComponentActivity componentActivityBase) {
        super(0);
        this.owner = componentActivityBase;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
