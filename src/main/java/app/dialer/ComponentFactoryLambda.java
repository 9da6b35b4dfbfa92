package app.dialer;

/**
 * Every invoke asks the activity for its default ViewModel provider factory. Nothing is cached
 * here.
 */
public final class ComponentFactoryLambda extends N6.j_2 implements M6.a_2 {

    public final c.n_2 activity;

    public ComponentFactoryLambda(c.n_2 componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
