/*
 * Runnable that calls MobileAdsInitializer.initialize with the stored activity as its context
 * while holding the initializer's contextLock. Both branches of the kind switch do the same thing,
 * so kind does not change behavior.
 */
package app.ads2;

import android.content.Context;

import app.dialer.LocalizedBaseActivity;

public final class InitRunnable
        implements Runnable {
    public final int kind;
    public final MobileAdsInitializer initializer;
    public final Context context;

    public InitRunnable(MobileAdsInitializer mobileAdsInitializer, LocalizedBaseActivity localizedBaseActivity, int kind) {
        this.kind = kind;
        this.initializer = mobileAdsInitializer;
        this.context = localizedBaseActivity ;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            MobileAdsInitializer mobileAdsInitializer = this.initializer;
            Context context = this.context;
                // Holding contextLock serializes this call with any other code that synchronizes
                // on the same lock.
                synchronized (mobileAdsInitializer.contextLock) {
                    mobileAdsInitializer.initialize(context);
                }
            break;
            default:
                 mobileAdsInitializer = this.initializer;
                 context = this.context;
                synchronized (mobileAdsInitializer.contextLock) {
                    mobileAdsInitializer.initialize(context);
                }

        }
    }
}
