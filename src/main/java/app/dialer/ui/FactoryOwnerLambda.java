/*
 * Chooses the view model factory for a lazily resolved store owner: the owner's own default
 * factory when it has one, otherwise the fragment's default factory. The owner is read through the
 * lazy on each invoke, which returns the same value after the first resolution.
 */
package app.dialer.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryOwnerLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public final Lazy ownerLazy;

    public FactoryOwnerLambda(androidx.fragment.app.Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = owner;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        // A null factory from the owner also falls back to the fragment, so both missing cases end
        // at the fragment's factory.
        if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        } else {
            androidx.fragment.app.Fragment host = this.fragment;
            return host.getDefaultViewModelProviderFactory();
        }
    }
}
