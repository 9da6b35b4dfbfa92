package app.dialer;

/**
 * Same body as ComponentFactoryLambda: each invoke asks the activity for its default ViewModel
 * provider factory.
 */
public final class ComponentFactoryLambdaAlt extends N6.j_2 implements M6.a_2 {

    public final c.n_2 activity;

    public ComponentFactoryLambdaAlt(c.n_2 componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
