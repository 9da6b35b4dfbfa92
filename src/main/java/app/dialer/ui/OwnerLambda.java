/*
 * Returns the captured fragment as a no-argument function, for use where a lazily supplied owner
 * is expected. Each variant returns the same fragment, so the variant value never changes the
 * result.
 */
package app.dialer.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class OwnerLambda extends Lambda implements Function0 {
    public final int variant;
    public final Fragment fragment;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment;
            case 1:
                return this.fragment;
            default:
                return this.fragment;
        }
    }

    /**
     * The variant comes first and the fragment second here, the reverse of the other lambdas in
     * this package that take both.
     */
    public OwnerLambda(int i, Fragment baseFragment) {
        super(0);
        this.variant = i;
        this.fragment = baseFragment;
    }
}
