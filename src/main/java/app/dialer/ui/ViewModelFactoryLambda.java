/*
 * Chooses the ViewModelProvider.Factory for a lazily created ViewModel. It uses the default
 * factory of the owner resolved from the Lazy when that owner offers a non-null one. Otherwise it
 * falls back to the captured fragment's own default factory.
 */
package app.dialer.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    @Override // functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // getValue resolves the owner on first use; later calls return the same owner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // A missing HasDefaultViewModelProviderFactory and a null factory from it both lead to the
        // else branch, so either case ends with the fragment's factory.
        if (!(hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
            factory = defaultViewModelProviderFactory;
        } else {
            // Fragment.getDefaultViewModelProviderFactory throws IllegalStateException if the
            // fragment is not yet attached, so this fallback needs an attached fragment.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryLambda(Fragment baseFragment, Lazy lazy) {
        super(0);
        this.fragment = baseFragment;
        this.ownerLazy = lazy;
    }
}
