package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for CallLogFragment. The casts in A and B require that only CallLogFragment extends
 * this class.
 */
public abstract class HiltFragmentBaseB extends BaseMainFragment implements W5.b_2 {
    public U5.k_2 componentManager;
    public boolean allowDetachedContext;
    public volatile U5.h componentHolder;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void A(Activity activity) {
        this.i0 = true;
        // Reattaching is allowed only to the activity the component manager was first built for. A
        // different one fails this check.
        D3.b_2.a(this.componentManager == null || U5.h.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // A and B both perform the component lookup, and the injected flag limits it to whichever
        // runs first.
        if (!this.injected) {
            this.injected = true;
            CallLogFragmentComponent component = (CallLogFragmentComponent) d();
            CallLogFragment fragment = (CallLogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            CallLogFragmentComponent component = (CallLogFragmentComponent) d();
            CallLogFragment fragment = (CallLogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater H(Bundle savedInstanceState) {
        LayoutInflater inflater = super.H(savedInstanceState);
        // Every call wraps the inflater in a new U5.k_2 built with this fragment.
        return inflater.cloneInContext(new U5.k_2(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new U5.k_2(super.l(), this);
            // allowDetachedContext is fixed from the context seen when the manager is first built
            // and is never recomputed.
            this.allowDetachedContext = a.a_2.w(super.l());
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking on a volatile field means the holder is created once, even if d
        // is called from several threads.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new U5.h(this);
                }
            }
        }
        return this.componentHolder.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T5.d_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // With no underlying context this returns null unless detached use was allowed. Otherwise
        // it returns the manager, built on demand.
        if (super.l() == null && !this.allowDetachedContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
