package app.dialer.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.calls.jobs.LoadFavouritesTask;
import app.dialer.DismissDialogClickListener;
import app.dialogs.OpenSettingsClickListener;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 handles a permission result map, and any other kind opens a contact's details.
 */
public final class HomeClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final FavoriteFragment fragment;

    public HomeClickHandler(FavoriteFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Object invoke;
        switch (this.kind) {
            case 0:
                boolean allGranted;
                Map resultMap = (Map) p1;
                N6.i_2.f("resultMap", resultMap);
                // An empty result map counts as all granted, so favourites load without a prompt.
                boolean empty = resultMap.isEmpty();
                FavoriteFragment favoriteFragment = this.fragment;
                if (!empty) {
                    Iterator entries = resultMap.entrySet().iterator();
                    while (true) {
                        if (!entries.hasNext()) {
                            allGranted = true;
                            break;
                        } else if (!((Boolean) ((Map.Entry) entries.next()).getValue()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                } else {
                    allGranted = true;
                }

                if (allGranted) {
                    FavouriteViewModel viewModel = (FavouriteViewModel) favoriteFragment.viewModel.getValue();
                    viewModel.getClass();
                    // The task is given the ViewModel's scope rather than the fragment's.
                    X6.z_2.q(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadFavouritesTask(viewModel, null), 3);
                    invoke = Unit.INSTANCE;
                } else {
                    // On any denial nothing loads. The dialog's positive button goes through
                    // OpenSettingsClickListener and its negative button through
                    // DismissDialogClickListener.
                    D1.a_2 dialogBuilder = new D1.a_2(favoriteFragment.S());
                    ((androidx.appcompat.app.d_2) dialogBuilder.F).f = favoriteFragment.q(2131886436);
                    dialogBuilder.n(favoriteFragment.q(2131886489), new OpenSettingsClickListener(favoriteFragment, 12));
                    dialogBuilder.m(favoriteFragment.q(2131886162), new DismissDialogClickListener(13));
                    dialogBuilder.o();
                    invoke = Unit.INSTANCE;
                }

                return invoke;
            default:
                ContactDetails contact = (ContactDetails) p1;
                N6.i_2.f("contact", contact);
                f0.A_2 host = this.fragment;
                Intent intent = new Intent(host.Q(), ContactDetailsActivity.class);
                // The details screen receives the contact only through the "contactId" extra.
                intent.putExtra("contactId", contact.getId());
                host.X(intent);
                return Unit.INSTANCE;
        }
    }
}
