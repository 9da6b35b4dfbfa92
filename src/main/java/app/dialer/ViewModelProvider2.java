/*
 * Provider that constructs one view model per call, with id choosing which one. Each case takes
 * the application context from the app module's context module, checks that it is non-null, and
 * builds the repositories or helpers that view model's constructor needs. Ids 0, 1, 3 and 7 get
 * their call-log store from AppModule.provideStore. Nothing is cached, so every get() returns a
 * new view model with new dependencies.
 */
package app.dialer;

import android.content.Context;

import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ImportContactViewModel;

import app.contacts.ContactRepository;
import app.data2.AppHelper;
import app.databinding.CallWorker;
import calllog.CallLogRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelProvider2 implements Provider {
    /**
     * Context source for every case except id 2, which goes through component.module.
     * ViewModelComponent passes the same AppModule to both, so the context matches.
     */
    public final AppModule module;
    public final ViewModelComponent component;

    public ViewModelProvider2(AppModule appModule, ViewModelComponent viewModelComponent, int i) {
        this.module = appModule;
        this.component = viewModelComponent;
        this.id = i;
    }

    /**
     * Fixed per instance. Ids 0 to 8 each build one view-model type, and any other id makes get()
     * throw an AssertionError that carries the id.
     */
    public final int id;

    @Override
    public final Object get() {
        AppModule appModuleImpl = this.module;
        int i = this.id;
        switch (i) {
            case 0:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                // Dagger's check throws NullPointerException if the context module yields null,
                // before any dependency is built.
                Preconditions.checkNotNullFromProvides(context);
                // CallWorker is built from the context directly, and the call-log store comes from
                // provideStore, which reads the same context again.
                CallWorker callWorker = new CallWorker(context);
                CallLogRepository store = AppModule.provideStore(appModuleImpl);
                return new CallLogViewModel(callWorker, store);
            case 1:
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context2);
                // Ids 1, 2, 4 and 7 pass false as the second ContactRepository argument, while ids
                // 3 and 8 use the one-argument constructor.
                ContactRepository contactRepository = new ContactRepository(context2, false);
                CallLogRepository store2 = AppModule.provideStore(appModuleImpl);
                return new ContactListViewModel(contactRepository, store2);
            case 2:
                // Reads the context module through the component's module rather than
                // appModuleImpl. Both refer to the same AppModule, given how ViewModelComponent
                // builds its providers.
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module.store);
                Preconditions.checkNotNullFromProvides(context3);
                ContactRepository contactRepository2 = new ContactRepository(context3, false);
                return new ContactViewModel(contactRepository2);
            case 3:
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context4);
                // Unlike ids 1, 2, 4 and 7, this case uses the one-argument ContactRepository
                // constructor and also gets a provideStore call-log store.
                ContactsViewModel contactsViewModel = new ContactsViewModel(new ContactRepository(context4), AppModule.provideStore(appModuleImpl));
                return contactsViewModel;
            case 4:
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context5);
                // The dialer view model gets only a contact repository and no call-log store.
                DialerViewModel dialerViewModel = new DialerViewModel(new ContactRepository(context5, false));
                return dialerViewModel;
            case 5:
                Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context6);
                // ExportContactViewModel depends only on an AppHelper built from the context with
                // code 13, and no repository.
                ExportContactViewModel exportContactViewModel = new ExportContactViewModel(new AppHelper(context6, 13));
                return exportContactViewModel;
            case 6:
                Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context7);
                // Favourites get a CallLogRepository of their own, built here rather than through
                // provideStore.
                FavouriteViewModel FavouriteViewModel = new FavouriteViewModel(new CallLogRepository(context7));
                return FavouriteViewModel;
            case 7:
                Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context8);
                ContactRepository contactRepository3 = new ContactRepository(context8, false);
                CallLogRepository store3 = AppModule.provideStore(appModuleImpl);
                // History gets the same pair of dependencies as id 1: a contact repository built
                // with false and a provideStore call-log store.
                return new HistoryViewModel(contactRepository3, store3);
            case 8:
                Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(appModuleImpl.store);
                Preconditions.checkNotNullFromProvides(context9);
                // Import uses the one-argument ContactRepository constructor, like id 3, with no
                // call-log store.
                ImportContactViewModel importContactsViewModel = new ImportContactViewModel(new ContactRepository(context9));
                return importContactsViewModel;
            default:
                // Reachable only for a provider built with an id outside 0 to 8.
                // ViewModelComponent creates providers only with ids 0 to 8.
                throw new AssertionError(i);
        }
    }
}
