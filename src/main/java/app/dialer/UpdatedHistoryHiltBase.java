package app.dialer;

import androidx.lifecycle.ViewModelProvider;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;

/**
 * The constructor casts this to UpdatedHistoryActivity, so any other subclass throws
 * ClassCastException when it is constructed.
 */
public abstract class UpdatedHistoryHiltBase extends LocalizedBaseActivity implements W5.b_2 {
    public volatile U5.b_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object d() {
        // The field is volatile, so the unlocked check sees a fully built manager. The locked
        // recheck prevents a second instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new U5.b_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    public UpdatedHistoryHiltBase() {
        r(new androidx.appcompat.app.j_2((UpdatedHistoryActivity) this, 7));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T5.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
