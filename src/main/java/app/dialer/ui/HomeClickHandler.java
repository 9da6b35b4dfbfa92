/*
 * Handles two callbacks for the favorites fragment, chosen by the kind number. Kind 0 receives a
 * permission request result and either starts loading favourites or explains the refusal in a
 * dialog. Any other kind opens the details screen for a tapped contact. Both paths return Unit.
 */
package app.dialer.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.calls.jobs.LoadFavouritesTask;
import app.dialer.DismissDialogClickListener;
import dialogs.FragmentDialogClickListener;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeClickHandler extends Lambda implements Function1 {
    /**
     * 0 selects the permission-result branch; every other value selects the contact-click branch.
     */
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMap, "resultMap");
                // An empty result map is treated as all granted, so favourites load and no dialog
                // appears.
                boolean empty = resultMap.isEmpty();
                FavoriteFragment favoriteFragment = this.fragment;
                if (!empty) {
                    // The loop stops at the first denied entry: for {A: true, B: false, C: true}
                    // it ends on B with allGranted false and never reads C.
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
                    FavouriteViewModel viewModel = favoriteFragment.getViewModel();
                    viewModel.getClass();
                    // Loading runs in the view model's scope, so it outlives this callback and is
                    // cancelled along with the view model.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFavouritesTask(viewModel).invoke((kotlin.coroutines.Continuation) continuation));
                    invoke = Unit.INSTANCE;
                } else {
                    // On any denial a dialog shows a message with two buttons; the positive
                    // listener is given the fragment and the negative one is not.
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(favoriteFragment.requireContext());
                    dialogBuilder.setMessage(favoriteFragment.getString(2131886436));
                    dialogBuilder.setPositiveButton(favoriteFragment.getString(2131886489), new FragmentDialogClickListener(favoriteFragment, 12));
                    dialogBuilder.setNegativeButton(favoriteFragment.getString(2131886162), new DismissDialogClickListener(13));
                    dialogBuilder.show();
                    invoke = Unit.INSTANCE;
                }

                return invoke;
            default:
                ContactDetails contact = (ContactDetails) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
                androidx.fragment.app.Fragment host = this.fragment;
                // Only the contact's id travels, as the contactId extra, so the details screen
                // receives the id rather than the contact object.
                Intent intent = new Intent(host.requireContext(), ContactDetailsActivity.class);
                intent.putExtra("contactId", contact.getId());
                host.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
