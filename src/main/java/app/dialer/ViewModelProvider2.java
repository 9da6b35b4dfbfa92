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

import app.databinding.CallWorker;
import contacts.ContactRepository;
import export.ExportRepository;
import phonebook.PhoneContactRepository;

/**
 * One provider class builds nine view models. The id picks which one get() returns, and
 * ViewModelComponent fixes the id for each provider.
 */
public final class ViewModelProvider2 implements z6.a_2 {
    public final AppModule module;
    public final ViewModelComponent component;

    public ViewModelProvider2(AppModule appModule, ViewModelComponent viewModelComponent, int i) {
        this.module = appModule;
        this.component = viewModelComponent;
        this.id = i;
    }

    public final int id;

    /**
     * Every call builds a new view model along with new repositories. Nothing is cached here, so
     * two calls never return the same object.
     */
    @Override
    public final Object get() {
        AppModule appModuleImpl = this.module;
        int i = this.id;
        switch (i) {
            case 0:
                Context context = appModuleImpl.store.F;
                K0.A_2.c(context);
                CallWorker callWorker = new CallWorker(context);
                E1.o_2 store = AppModule.provideStore(appModuleImpl);
                return new CallLogViewModel(callWorker, store);
            case 1:
                Context context2 = appModuleImpl.store.F;
                K0.A_2.c(context2);
                ContactRepository contactRepository = new ContactRepository(context2, false);
                E1.o_2 store2 = AppModule.provideStore(appModuleImpl);
                return new ContactListViewModel(contactRepository, store2);
            case 2:
                // This case reads the context through the component's module instead of
                // this.module. When built by ViewModelComponent, both refer to the same AppModule.
                Context context3 = this.component.module.store.F;
                K0.A_2.c(context3);
                ContactRepository contactRepository2 = new ContactRepository(context3, false);
                return new ContactViewModel(contactRepository2);
            case 3:
                Context context4 = appModuleImpl.store.F;
                K0.A_2.c(context4);
                ContactsViewModel contactsViewModel = new ContactsViewModel(new PhoneContactRepository(context4), AppModule.provideStore(appModuleImpl));
                return contactsViewModel;
            case 4:
                Context context5 = appModuleImpl.store.F;
                K0.A_2.c(context5);
                DialerViewModel dialerViewModel = new DialerViewModel(new ContactRepository(context5, false));
                return dialerViewModel;
            case 5:
                Context context6 = appModuleImpl.store.F;
                K0.A_2.c(context6);
                ExportContactViewModel exportContactViewModel = new ExportContactViewModel(new ExportRepository(context6, 13));
                return exportContactViewModel;
            case 6:
                Context context7 = appModuleImpl.store.F;
                K0.A_2.c(context7);
                // Favourites get their own E1.o_2 built with 5, not the shared provideStore
                // result, which is built with 4.
                FavouriteViewModel FavouriteViewModel = new FavouriteViewModel(new E1.o_2(context7, 5, false));
                return FavouriteViewModel;
            case 7:
                Context context8 = appModuleImpl.store.F;
                K0.A_2.c(context8);
                ContactRepository contactRepository3 = new ContactRepository(context8, false);
                E1.o_2 store3 = AppModule.provideStore(appModuleImpl);
                return new HistoryViewModel(contactRepository3, store3);
            case 8:
                Context context9 = appModuleImpl.store.F;
                K0.A_2.c(context9);
                ImportContactViewModel importContactsViewModel = new ImportContactViewModel(new PhoneContactRepository(context9));
                return importContactsViewModel;
            // An id outside 0..8 means the wiring is broken. It fails with an AssertionError that
            // carries the id.
            default:
                throw new AssertionError(i);
        }
    }
}
