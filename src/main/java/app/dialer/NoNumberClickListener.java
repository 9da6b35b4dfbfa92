/*
 * Handles four kinds of clicks on NoNumberActivity's screen, picked by the kind given at
 * construction: 0 closes the activity, 1 asks for the contact permissions, 2 deletes the selected
 * contacts and leaves selection mode, and any other value toggles select-all. The delete and
 * select-all paths work on the activity's contacts list, its ContactListAdapter2, whose
 * selectedCount they keep, and the shared NoNumberActivity.isSelectionMode flag. Deletion runs on
 * the IO dispatcher in the activity's lifecycle scope and is followed there by a
 * ContactSaveCoroutine given a NoNumberListUpdater; the view changes after the launch run at once
 * on the click.
 */
package app.dialer;

import android.content.ContentResolver;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import listbinding.ActivityBinding;
import app.contacts2.CallUtils;
import app.dialer.adapters.ContactListAdapter2;
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class NoNumberClickListener implements View.OnClickListener {

    public final NoNumberActivity activity;
    /**
     * Chooses the branch in onClick; values other than 0, 1 and 2 all go to the select-all toggle.
     */
    public final int kind;

    public NoNumberClickListener(NoNumberActivity noNumberActivity, int kind) {
        this.kind = kind;
        this.activity = noNumberActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoNumberActivity noNumberActivity = this.activity;
        switch (kind) {
            case 0: {
                boolean selectionMode = NoNumberActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(noNumberActivity, "this$0");
                noNumberActivity.finish();
                return;
            }
            case 1: {
                boolean selectionMode = NoNumberActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(noNumberActivity, "this$0");
                // Starts the activity's registered permission request with
                // CallUtils.contactPermissions; the result goes to whatever callback the activity
                // registered, not to this listener.
                noNumberActivity.permissionLauncher.launch(CallUtils.contactPermissions);
                return;
            }
            case 2: {
                boolean selectionMode = NoNumberActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(noNumberActivity, "this$0");
                // Collects only contacts whose selected flag is set; for example, three contacts
                // with only the second selected give a one-element list.
                ArrayList arrayList = new ArrayList();
                for (Object contact : noNumberActivity.contacts) {
                    if (((ContactDetails) contact).isSelected()) {
                        arrayList.add(contact);
                    }
                }
                if (arrayList.isEmpty()) {
                    // Toast length 0 is Toast.LENGTH_SHORT; nothing is deleted when no contact is
                    // selected, but selection mode is still ended below.
                    Toast.makeText(noNumberActivity, "No Contact Selected", 0).show();
                } else {
                    ContentResolver contentResolver = noNumberActivity.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    // Only the filtered selection is deleted, never the whole contacts list.
                    // Kind 1 of NoNumberListUpdater stores the reloaded list as contacts and shows
                    // the empty group if it comes back empty.
                    NoNumberListUpdater listUpdater = new NoNumberListUpdater(noNumberActivity, 1);
                    // Starts empty and is handed to ContactSaveCoroutine together with the
                    // updater.
                    ArrayList loadedContacts = new ArrayList();
                    // delete and reload the contacts in the background, then refresh the list
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(noNumberActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        // deleteContacts is called before ContactSaveCoroutine starts, inside the
                        // same IO coroutine, so the two never overlap.
                        CallUtils.deleteContacts(contentResolver, arrayList);
                        return new ContactSaveCoroutine(noNumberActivity, loadedContacts, listUpdater).run(continuation);
                    });
                }
                // These steps run right after the launch returns, without waiting for the
                // deletion, so the delete button and select-all box are hidden (8 is View.GONE)
                // and the count reset even while the background work is still going.
                NoNumberActivity.isSelectionMode = false;
                ActivityBinding activityBinding = noNumberActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) activityBinding.deleteButton).setVisibility(8);
                ActivityBinding activityBinding2 = noNumberActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CheckBox) activityBinding2.selectAllCheckBox).setVisibility(8);
                ContactListAdapter2 contactListAdapter2 = noNumberActivity.adapter;
                if (contactListAdapter2 != null) {
                    // Only the count is reset here; each contact's own selected flag is left as it
                    // is.
                    contactListAdapter2.selectedCount = 0;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            default: {
                boolean selectionMode = NoNumberActivity.isSelectionMode;
                Intrinsics.checkNotNullParameter(noNumberActivity, "this$0");
                // Becomes true on the first selected contact found; an empty contacts list leaves
                // it false.
                boolean anySelected = false;
                if (!(noNumberActivity.contacts instanceof Collection) || !((Collection) noNumberActivity.contacts).isEmpty()) {
                    Iterator iterator = noNumberActivity.contacts.iterator();
                    while (iterator.hasNext()) {
                        if (((ContactDetails) iterator.next()).isSelected()) {
                            anySelected = true;
                            break;
                        }
                    }
                }
                // Logs every contact's selected flag under the NoNumberActivity tag and changes no
                // state.
                Iterator logIterator = noNumberActivity.contacts.iterator();
                while (logIterator.hasNext()) {
                    Log.d("NoNumberActivity", "initializeMultiSelection: " + ((ContactDetails) logIterator.next()).isSelected());
                }
                // Only contacts with a non-empty id count when deciding whether all are selected,
                // so a contact with an empty id never blocks the all-selected case.
                ArrayList arrayList2 = new ArrayList();
                for (Object contact : noNumberActivity.contacts) {
                    if (((ContactDetails) contact).getId().length() > 0) {
                        arrayList2.add(contact);
                    }
                }
                // an empty list counts as fully selected
                boolean allSelected = true;
                Iterator selectionIterator = arrayList2.iterator();
                while (selectionIterator.hasNext()) {
                    if (!((ContactDetails) selectionIterator.next()).isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                // Worked cases: with id-bearing contacts A and B and only A selected, anySelected
                // is true and allSelected false, so both end selected and the count ends at 2;
                // with both selected everything is cleared; with neither selected no branch runs
                // and only the refresh below happens.
                if (anySelected && !allSelected) {
                    Log.d("NoNumberActivity", "selected && !allSelection: ");
                    ContactListAdapter2 contactListAdapter22 = noNumberActivity.adapter;
                    if (contactListAdapter22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The count is rebuilt from zero and raised once per contact selected below,
                    // so it ends equal to the number of contacts with an id, including those
                    // already selected.
                    contactListAdapter22.selectedCount = 0;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object contact : noNumberActivity.contacts) {
                        if (((ContactDetails) contact).getId().length() > 0) {
                            arrayList3.add(contact);
                        }
                    }
                    Iterator selectIterator = arrayList3.iterator();
                    while (selectIterator.hasNext()) {
                        ((ContactDetails) selectIterator.next()).setSelected(true);
                        ContactListAdapter2 contactListAdapter23 = noNumberActivity.adapter;
                        if (contactListAdapter23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        contactListAdapter23.selectedCount++;
                    }
                } else if (allSelected) {
                    Log.d("NoNumberActivity", "allSelection: ");
                    // Clears the flag on every contact, including those with an empty id, then
                    // resets the count and leaves selection mode by hiding the select-all box and
                    // delete button.
                    Iterator deselectIterator = noNumberActivity.contacts.iterator();
                    while (deselectIterator.hasNext()) {
                        ((ContactDetails) deselectIterator.next()).setSelected(false);
                    }
                    ContactListAdapter2 contactListAdapter24 = noNumberActivity.adapter;
                    if (contactListAdapter24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    contactListAdapter24.selectedCount = 0;
                    NoNumberActivity.isSelectionMode = false;
                    ActivityBinding activityBinding3 = noNumberActivity.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CheckBox) activityBinding3.selectAllCheckBox).setVisibility(8);
                    ActivityBinding activityBinding4 = noNumberActivity.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) activityBinding4.deleteButton).setVisibility(8);
                }
                // Whichever branch ran, every select-all click rebinds the adapter to the
                // activity's current contacts and redraws all rows with notifyDataSetChanged.
                ContactListAdapter2 contactListAdapter25 = noNumberActivity.adapter;
                if (contactListAdapter25 != null) {
                    List newList = noNumberActivity.contacts;
                    Intrinsics.checkNotNullParameter(newList, "newList");
                    contactListAdapter25.items = newList;
                    contactListAdapter25.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }
}
