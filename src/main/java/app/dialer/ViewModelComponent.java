/*
 * Dagger Hilt view-model component that gives Hilt's view-model factory one provider per supported
 * view model. The constructor builds nine ViewModelProvider2 instances, each with the app module,
 * this component and a fixed id from 0 to 8. getHiltViewModelMap binds each view-model class to
 * its provider, and keySet lists the same nine classes. The ids here must match the switch in
 * ViewModelProvider2.get, because a provider builds whichever view model its id selects.
 */
package app.dialer;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ImportContactViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
    /**
     * Application-level module, which ViewModelProvider2 reaches through this field for id 2 to
     * get the context.
     */
    public final AppModule module;
    public final ViewModelProvider2 callLogProvider;
    public final ViewModelProvider2 contactListProvider;
    public final ViewModelProvider2 contactProvider;
    public final ViewModelProvider2 contactsProvider;
    public final ViewModelProvider2 dialerProvider;
    public final ViewModelProvider2 exportContactProvider;
    public final ViewModelProvider2 favouriteProvider;
    public final ViewModelProvider2 historyProvider;
    public final ViewModelProvider2 importContactProvider;

    public ViewModelComponent(AppModule appModule, ActivityModule activityModule) {
        this.module = appModule;
        // Ids map as follows: 0 call log, 1 contact list, 2 contact, 3 contacts, 4 dialer, 5
        // export, 6 favourites, 7 history, 8 import. Changing one side without the switch in
        // ViewModelProvider2.get would hand out the wrong view model for a class.
        this.callLogProvider = new ViewModelProvider2(appModule, this, 0);
        this.contactListProvider = new ViewModelProvider2(appModule, this, 1);
        this.contactProvider = new ViewModelProvider2(appModule, this, 2);
        this.contactsProvider = new ViewModelProvider2(appModule, this, 3);
        this.dialerProvider = new ViewModelProvider2(appModule, this, 4);
        this.exportContactProvider = new ViewModelProvider2(appModule, this, 5);
        this.favouriteProvider = new ViewModelProvider2(appModule, this, 6);
        this.historyProvider = new ViewModelProvider2(appModule, this, 7);
        this.importContactProvider = new ViewModelProvider2(appModule, this, 8);
    }

    /**
     * The view models that Hilt's factory builds through this component; any other class goes to
     * the owner's default factory.
     */
    public static Map<Class<?>, Boolean> keySet() {
        // A new map on each call. Every value is true, so the map works as a set of class keys,
        // and it must list the same classes as getHiltViewModelMap.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(CallLogViewModel.class, true);
        keys.put(ContactListViewModel.class, true);
        keys.put(ContactViewModel.class, true);
        keys.put(ContactsViewModel.class, true);
        keys.put(DialerViewModel.class, true);
        keys.put(ExportContactViewModel.class, true);
        keys.put(FavouriteViewModel.class, true);
        keys.put(HistoryViewModel.class, true);
        keys.put(ImportContactViewModel.class, true);
        return keys;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The map is rebuilt on every call but holds the same provider objects. Each get() on a
        // provider still constructs a new view model, so nothing is cached here.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(CallLogViewModel.class, this.callLogProvider);
        map.put(ContactListViewModel.class, this.contactListProvider);
        map.put(ContactViewModel.class, this.contactProvider);
        map.put(ContactsViewModel.class, this.contactsProvider);
        map.put(DialerViewModel.class, this.dialerProvider);
        map.put(ExportContactViewModel.class, this.exportContactProvider);
        map.put(FavouriteViewModel.class, this.favouriteProvider);
        map.put(HistoryViewModel.class, this.historyProvider);
        map.put(ImportContactViewModel.class, this.importContactProvider);
        return map;
    }

    // No view model here takes assisted arguments.
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
