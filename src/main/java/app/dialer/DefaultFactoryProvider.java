package app.dialer;

/**
 * Returns the owner's default ViewModel factory, read again on every invoke().
 */
public final class DefaultFactoryProvider extends N6.j_2 implements M6.a_2 {

    public final c.n_2 owner;

    public DefaultFactoryProvider(c.n_2 componentActivityBase) {
        super(0);
        this.owner = componentActivityBase;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
