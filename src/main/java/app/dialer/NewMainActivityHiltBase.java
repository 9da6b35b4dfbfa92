package app.dialer;

import androidx.lifecycle.ViewModelProvider;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

/**
 * The constructor casts this to NewMainActivity, so any other subclass throws ClassCastException
 * when it is constructed.
 */
public abstract class NewMainActivityHiltBase extends LocalizedBaseActivity implements W5.b_2 {
    public volatile U5.b_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object d() {
        // The field is volatile, so the unlocked check sees a fully built manager. The locked
        // recheck stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new U5.b_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    public NewMainActivityHiltBase() {
        r(new androidx.appcompat.app.j_2((NewMainActivity) this, 5));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T5.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
