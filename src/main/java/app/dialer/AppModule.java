/*
 * Acts as the application-level Dagger Hilt component. It keeps the application-context module,
 * builds call-log repositories from that context and hands out activity-retained components.
 * ViewModelProvider2 calls provideStore with this instance for each view model that needs a
 * call-log store, and it also reads the store field directly to get the context.
 */
package app.dialer;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import calllog.CallLogRepository;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

public final class AppModule implements AppComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppModule utilities = this;
    public final ApplicationContextModule store;

    public AppModule(ApplicationContextModule store) {
        this.store = store;
    }

    /**
     * Each call builds a new CallLogRepository, so view models that receive one do not share it.
     * The context must be non-null, or the precondition check throws before the repository is
     * built.
     */
    public static CallLogRepository provideStore(AppModule appModuleImpl) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
        Preconditions.checkNotNullFromProvides(context);
        return new CallLogRepository(context);
    }

    // No module contributes to the fragment getContext() fix flag, so the fix stays enabled.
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder keeps nothing from the saved-state holder it is given, and each build()
        // returns a new ActivityModule bound to this component, so no state carries from one build
        // to the next.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityModule(AppModule.this);
            }
        };
    }
}
