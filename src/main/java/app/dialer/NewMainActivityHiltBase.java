/*
 * Abstract base activity that sets up Hilt injection for the main activity. It lazily creates one
 * ActivityComponentManager per instance, shared by generatedComponent and componentManager. It
 * also routes default view-model creation through Hilt's activity factory. The constructor
 * registers a context-available listener, which the androidx activity calls before onCreate.
 */
package app.dialer;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

public abstract class NewMainActivityHiltBase extends LocalizedBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the double-checked creation publish a fully built manager to other threads
     * without taking the lock on every read.
     */
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from creating two managers.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public NewMainActivityHiltBase() {
        // The cast means any concrete subclass must be NewMainActivity; any other subclass fails
        // with ClassCastException during construction.
        addOnContextAvailableListener(new androidx.appcompat.app.j_2((NewMainActivity) this, 5));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt view models are built with injection, while
        // others still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Same lazy creation under the same lock as generatedComponent, so both methods see one
        // manager instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
