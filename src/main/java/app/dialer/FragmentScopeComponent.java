package app.dialer;

import androidx.fragment.app.Fragment;

import app.dialer.ui.CallLogFragmentComponent;
import app.dialer.ui.ContactFragmentComponent;
import app.dialer.ui.ContactListFragmentComponent;
import app.dialer.ui.FavoriteFragmentComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment, built by its FragmentComponentManager from the host activity's
 * component. It is the injector of the four Hilt fragments and gives them the view-model factory
 * of their activity.
 */
public final class FragmentScopeComponent implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ContactFragmentComponent,
        ContactListFragmentComponent, CallLogFragmentComponent, FavoriteFragmentComponent {
    public final ActivityScopeComponent activityComponent;
    public final Fragment fragment;

    public FragmentScopeComponent(ActivityScopeComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.retained.internalFactoryFactory();
    }
}
