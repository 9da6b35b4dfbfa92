package app.dialer.ui;

import functions.Function0;
import jvm.KotlinLambda;
import fragment.BaseFragment;

/**
 * Every variant returns the same fragment, so variant never changes the result.
 */
public final class OwnerLambda extends KotlinLambda implements Function0 {
    public final int variant;
    public final BaseFragment fragment;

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

    public OwnerLambda(int i, BaseFragment baseFragment) {
        super(0);
        this.variant = i;
        this.fragment = baseFragment;
    }
}
