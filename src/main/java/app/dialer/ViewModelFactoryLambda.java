package app.dialer;

import app.activity.ComponentActivityBase;
import app.functions.Function0;
import app.lang.internal.KotlinLambda;

/**
 * Returns the owner's default ViewModel factory, read anew on each invoke.
 */
public final class ViewModelFactoryLambda extends KotlinLambda implements Function0 {
    public final ComponentActivityBase owner;

    public ViewModelFactoryLambda(ComponentActivityBase owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
