/*
 * Applies a contact list, or a back press, to NoNumberActivity as a one-argument Kotlin function,
 * the branch picked by the kind given at construction. Kinds 0 and 1 store the list as the
 * activity's contacts and bind a non-empty list to its ContactListAdapter2; kind 1 also logs the
 * list and, when it is empty, leaves the delete button as it is. Any other kind expects an
 * OnBackPressedCallback and finishes the activity. NoNumberClickListener builds kind 1 to receive
 * the list produced after a deletion.
 */
package app.dialer;

import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import listbinding.ActivityBinding;
import app.dialer.adapters.ContactListAdapter2;
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;

public final class NoNumberListUpdater extends Lambda implements Function1 {

    public final NoNumberActivity activity;
    /**
     * 0 and 1 take a list of ContactDetails; any other value handles back presses.
     */
    public final int kind;

    public NoNumberListUpdater(NoNumberActivity noNumberActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = noNumberActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NoNumberActivity noNumberActivity = this.activity;
        switch (kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list itself, not a copy, becomes the activity's contacts, so the select-all
                // and delete handlers later read and change these same objects.
                noNumberActivity.contacts = list;
                ArrayList arrayList = new ArrayList();
                for (Object contact : list) {
                    if (((ContactDetails) contact).getId().length() > 0) {
                        arrayList.add(contact);
                    }
                }
                // only reads the selection flag, once per contact with an id
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    boolean selectionMode = NoNumberActivity.isSelectionMode;
                }
                // A non-empty list is bound to the adapter and hides emptyGroup. An empty one shows
                // emptyGroup (0 is View.VISIBLE) and hides the list and delete button (8 is View.GONE).
                if (!list.isEmpty()) {
                    ContactListAdapter2 contactListAdapter2 = noNumberActivity.adapter;
                    if (contactListAdapter2 != null) {
                        // The adapter holds the same list object as the activity's contacts, and
                        // notifyDataSetChanged redraws every row.
                        contactListAdapter2.items = list;
                        contactListAdapter2.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ((Group) noNumberActivity.binding.emptyGroup).setVisibility(8);
                } else {
                    ActivityBinding activityBinding = noNumberActivity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Group) activityBinding.emptyGroup).setVisibility(0);
                    ActivityBinding activityBinding2 = noNumberActivity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) activityBinding2.recyclerView).setVisibility(8);
                    ActivityBinding activityBinding3 = noNumberActivity.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) activityBinding3.deleteButton).setVisibility(8);
                }
                return unit;
            }
            case 1: {
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                // Logs the whole list's string form under the NoNumberActivity tag before storing
                // it.
                Log.d("NoNumberActivity", "onCreate: " + list2);
                noNumberActivity.contacts = list2;
                ArrayList arrayList3 = new ArrayList();
                for (Object contact : list2) {
                    if (((ContactDetails) contact).getId().length() > 0) {
                        arrayList3.add(contact);
                    }
                }
                // only reads the selection flag, once per contact with an id
                int size = arrayList3.size();
                for (int i = 0; i < size; i++) {
                    boolean selectionMode = NoNumberActivity.isSelectionMode;
                }
                if (!list2.isEmpty()) {
                    ContactListAdapter2 contactListAdapter22 = noNumberActivity.adapter;
                    if (contactListAdapter22 != null) {
                        contactListAdapter22.items = list2;
                        contactListAdapter22.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ((Group) noNumberActivity.binding.emptyGroup).setVisibility(8);
                } else {
                    // Unlike kind 0, an empty result here hides the list but does not change the
                    // delete button's visibility.
                    ActivityBinding activityBinding4 = noNumberActivity.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Group) activityBinding4.emptyGroup).setVisibility(0);
                    ActivityBinding activityBinding5 = noNumberActivity.binding;
                    if (activityBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) activityBinding5.recyclerView).setVisibility(8);
                }
                return unit;
            }
            default:
                // The argument must be the OnBackPressedCallback, which is only null-checked;
                // pressing back simply finishes the activity.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                noNumberActivity.finish();
                return unit;
        }
    }
}
