package app.dialer;

import components.ComponentActivityBase;
import functions.Function0;
import jvm.KotlinLambda;

/**
 * Returns the owner's default view-model factory, read afresh on each invoke.
 */
public final class DefaultViewModelFactoryGetter extends KotlinLambda implements Function0 {

	public final ComponentActivityBase owner;

	public DefaultViewModelFactoryGetter(ComponentActivityBase componentActivityBase) {
		super(0);
		this.owner = componentActivityBase;
	}

	@Override
	public final Object invoke() {
		return this.owner.getDefaultViewModelProviderFactory();
	}
}
