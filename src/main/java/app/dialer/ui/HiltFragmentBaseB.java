/*
 * Supplies Hilt wiring for the call log fragment on top of BaseMainFragment: a fragment component
 * built lazily, a context wrapper returned by getContext and used for inflation, and a view model
 * factory that goes through Hilt. onAttach builds the wrapper and then, only on the first attach,
 * fetches the component. The component manager is created under a lock the first time it is needed
 * and kept afterwards.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBaseB extends BaseMainFragment implements GeneratedComponentManagerHolder {
    /**
     * Host-context wrapper built by ensureComponentManager and returned from getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Stored when the wrapper is built; when true, getContext returns the wrapper even without a
     * host context.
     */
    public boolean allowDetachedContext;
    /**
     * Volatile so the double-checked creation publishes the manager safely across threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();

    /**
     * Flips to true on the first attach so that the component is fetched only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the wrapper already resolves to another activity,
        // because it would keep pointing at that earlier host.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts bind this base to CallLogFragment; getClass throws if the component is
            // null.
            CallLogFragmentComponent component = (CallLogFragmentComponent) generatedComponent();
            CallLogFragment fragment = (CallLogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload repeats the first-attach steps but skips the activity comparison.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            CallLogFragmentComponent component = (CallLogFragmentComponent) generatedComponent();
            CallLogFragment fragment = (CallLogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt wrapper as their context rather than the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created only when absent, so the context seen at this first call is the one wrapped.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.allowDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Locks only while the manager is missing, and checks again inside the lock so one manager
        // is built when threads race.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited factory for view models requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Detached with the fix active gives null; otherwise the wrapper is ensured and returned.
        if (super.getContext() == null && !this.allowDetachedContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }
}
