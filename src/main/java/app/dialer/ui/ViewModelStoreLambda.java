/*
 * Returns the ViewModelStore of the owner held by a Lazy, resolving the owner when invoked. Every
 * variant performs the same lookup, so the variant value does not change the result.
 */
package app.dialer.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int variant;
    public final Lazy ownerLazy;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the Lazy yields something that is not a
                // ViewModelStoreOwner. getValue creates the owner only on first use.
                androidx.lifecycle.ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
                return viewModelStore;
            case 1:
                androidx.lifecycle.ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
                return viewModelStore2;
            default:
                androidx.lifecycle.ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
                return viewModelStore3;
        }
    }

    public ViewModelStoreLambda(Lazy lazy, int i) {
        super(0);
        this.variant = i;
        this.ownerLazy = lazy;
    }
}
