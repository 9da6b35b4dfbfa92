/*
 * Each activity instance gets its own one of these, while retained outlives configuration changes.
 * So a recreated activity gets a new component, but its view-model factory and its fragments'
 * components still go through the same retained ActivityModule.
 */
package app.dialer;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity, built by its ActivityComponentManager. It gives the activity its
 * view-model factory and builds the components of the activity's fragments.
 */
public final class ActivityScopeComponent implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppModule module;
    /**
     * The retained component this was built from. Both the factory call below and every fragment
     * component (through activityComponent.retained) reach it.
     */
    public final ActivityModule retained;
    public final Activity activity;

    public ActivityScopeComponent(AppModule appModule, ActivityModule activityModule, Activity activity) {
        this.module = appModule;
        this.retained = activityModule;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates each time, and ActivityModule.internalFactoryFactory builds a new factory over
        // ViewModelComponent.keySet() on every call, so nothing is cached here.
        return this.retained.internalFactoryFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder. fragment() must come before build(), or the
        // FragmentScopeComponent gets a null fragment.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentScopeComponent(ActivityScopeComponent.this, this.fragment);
            }
        };
    }
}
