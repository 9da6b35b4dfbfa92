package app.dialer.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import base.Lazy;
import functions.Function0;
import jvm.KotlinLambda;
import fragment.BaseFragment;

/**
 * Supplies the ViewModel factory. The owner's default factory is used when the owner has one and
 * it is non-null; otherwise the fragment's own default factory is used.
 */
public final class ViewModelFactoryLambda extends KotlinLambda implements Function0 {
    public final BaseFragment fragment;
    public final Lazy ownerLazy;

    @Override // functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Reading the lazy here may be what first creates the owner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (!(hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
            factory = defaultViewModelProviderFactory;
        } else {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryLambda(BaseFragment baseFragment, Lazy lazy) {
        super(0);
        this.fragment = baseFragment;
        this.ownerLazy = lazy;
    }
}
