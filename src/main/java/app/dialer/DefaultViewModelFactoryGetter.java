/*
 * Zero-argument function that returns the owning activity's default ViewModelProvider factory,
 * read each time it is invoked.
 */
package app.dialer;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

	public final ComponentActivity owner;

	public DefaultViewModelFactoryGetter(ComponentActivity componentActivityBase) {
		super(0);
		this.owner = componentActivityBase;
	}

	@Override
	public final Object invoke() {
		return this.owner.getDefaultViewModelProviderFactory();
	}
}
