/*
 * Builds a new DependencyBundle on every create() call by resolving an executor holder, a nested
 * DependencyBundle and a preferences holder from three providers, then passing them with the
 * constant 10.
 */
package app.ads.init;

import shared.DependencyBundle;

public final class ManagerFactory implements Factory {

    public final Provider executorProvider;
    public final Provider consentProvider;
    public final Provider prefsProvider;

    /**
     * The narrower parameter types matter: create() casts consentProvider back to
     * ExecutorProvider, so the stored fields must keep the objects passed here.
     */
    public ManagerFactory(ObjectProvider executorProvider, ExecutorProvider consentProvider,
                          ObjectProvider prefsProvider) {
        this.executorProvider = executorProvider;
        this.consentProvider = consentProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final DependencyBundle create() {
        // Each cast throws ClassCastException if a provider returns another type.
        DialerRefreshCoroutine dialerRefreshCoroutine = (DialerRefreshCoroutine) this.executorProvider.create();
        DependencyBundle consentManager = ((ExecutorProvider) this.consentProvider).create();
        return new DependencyBundle(dialerRefreshCoroutine, consentManager, (SharedPrefsHolder) this.prefsProvider.create(), 10);
    }
}
