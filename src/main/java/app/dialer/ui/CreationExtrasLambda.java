/*
 * Supplies the CreationExtras for a lazily created ViewModel. It resolves the owner from the Lazy
 * and returns that owner's default extras when it implements HasDefaultViewModelProviderFactory,
 * and CreationExtras.Empty otherwise.
 */
package app.dialer.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasLambda extends Lambda implements Function0 {
    /**
     * Read on each invoke; getValue creates the owner on the first call and returns that same
     * owner afterwards.
     */
    public final Lazy ownerLazy;

    @Override // functions.Function0
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // An owner without a default factory gets the empty extras object rather than null, so
        // callers never receive null from this branch.
        return hasDefaultViewModelProviderFactory != null
                ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasLambda(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
