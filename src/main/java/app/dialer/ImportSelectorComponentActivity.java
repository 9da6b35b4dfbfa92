/*
 * Hilt base class for the contact import selector. It extends AppCompatActivity directly, not the
 * localized base. It creates one activity component manager on first use and shares it between
 * generatedComponent and componentManager. It sends the default ViewModel factory through Hilt's
 * activity factory, and its constructor registers a context-available listener built from this
 * activity and the value 4.
 */
package app.dialer;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;

public abstract class ImportSelectorComponentActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation below hands other threads a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ImportSelectorComponentActivity() {
        // The cast means only an ImportContactSelectorActivity may extend this class.
        addOnContextAvailableListener(new androidx.appcompat.app.j_2((ImportContactSelectorActivity) this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two racing threads from creating two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-injected ViewModels come from Hilt, and all others fall back to the wrapped default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Same creation as generatedComponent, so both methods return from the same manager.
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
