/*
 * Assembles the consent binding that TaskRunnable's consent-update branch reads. Each create()
 * call resolves the application, preferences holder, state store, parameter source, dependency
 * bundle and executor holder from injected providers. It takes the main handler and handler holder
 * from static ConstantsHolder fields instead. ManagerFactory.create() is called directly, so every
 * binding gets a freshly built DependencyBundle.
 */
package app.ads.init;

import android.app.Application;
import android.os.Handler;

import app.support.MultiTypeHolder;
import com.google.android.gms.common.internal.Preconditions;
import placeholder.ump.ActivityMergeContactNumberBinding;
import shared.DependencyBundle;

public final class ServiceFactory implements Factory {

    public final Provider appProvider;
    public final Provider prefsProvider;
    public final Provider handlerProvider;
    public final Provider storeProvider;
    public final Provider consentProvider;
    public final Provider managerProvider;
    public final Provider executorProvider;

    public ServiceFactory(ApplicationProvider appProvider, ObjectProvider prefsProvider,
                          ObjectProvider handlerProvider, ObjectProvider storeProvider,
                          ConsentProvider consentProvider, ManagerFactory managerProvider,
                          ObjectProvider executorProvider) {
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
        this.handlerProvider = handlerProvider;
        this.storeProvider = storeProvider;
        this.consentProvider = consentProvider;
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ActivityMergeContactNumberBinding create() {
        Application application = (Application) this.appProvider.create();
        // Resolved for its side effects only; the binding does not take it.
        ConsentConfig consentConfig = (ConsentConfig) this.prefsProvider.create();
        // Both statics must be set before create() runs; checkNotNull throws NullPointerException
        // otherwise, before any later provider is resolved.
        Handler mainHandler = ConstantsHolder.mainHandler;
        Preconditions.checkNotNull(mainHandler);
        HandlerHolder handlerHolder = ConstantsHolder.handlerHolder;
        Preconditions.checkNotNull(handlerHolder);
        // The provider stored as handlerProvider is the one that yields the SharedPrefsHolder.
        SharedPrefsHolder sharedPrefsHolder = (SharedPrefsHolder) this.handlerProvider.create();
        ConsentStateStore consentStateStore = (ConsentStateStore) this.storeProvider.create();
        // Direct casts to ConsentProvider and ManagerFactory let create() use their typed results
        // instead of Object.
        MultiTypeHolder multiTypeHolder = ((ConsentProvider) this.consentProvider).create();
        DependencyBundle bundle = ((ManagerFactory) this.managerProvider).create();
        DialerRefreshCoroutine dialerRefreshCoroutine = (DialerRefreshCoroutine) this.executorProvider.create();
        // Argument order sets the binding fields that the consent branch later reads as handler,
        // sharedPrefs, stateStore, paramsSource, bundle and executorHolder, so reordering would
        // hand the wrong object to those casts.
        return new ActivityMergeContactNumberBinding(
                application,
                mainHandler,
                handlerHolder,
                sharedPrefsHolder,
                consentStateStore,
                multiTypeHolder,
                bundle,
                dialerRefreshCoroutine);
    }
}
