package app.dialer;

import androidx.lifecycle.ViewModelProvider;

import injection.ComponentHolder;
import managers.ActivityInjectorManager;
import viewmodels.ViewModelFactories;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;

public abstract class DialerComponentActivity extends LocalizedBaseActivity implements ComponentHolder {
    /**
     * The field is volatile, so a thread that reads a non-null manager without the lock also sees
     * it fully constructed.
     */
    public volatile ActivityInjectorManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DialerComponentActivity() {
        r(new androidx.appcompat.app.j_2((DialerActivity) this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The re-check under componentLock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityInjectorManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
