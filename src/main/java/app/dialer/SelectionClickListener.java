/*
 * Handles clicks on the contact-selection screen of UnnamedContactActivity, where one listener
 * class serves several buttons and each instance picks its branch from the mode given at
 * construction. The branches read and change the activity's contacts list, the adapter's
 * selectedCount and items, the binding's check box and select-all label, and the static
 * selectionMode flag, so each branch keeps these in step with one another. Deletion runs in a
 * coroutine on the IO dispatcher inside the activity's lifecycle scope, then reloads unnamed
 * contacts through a callback.
 */
package app.dialer;

import android.content.ContentResolver;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.contacts2.CallUtils;
import app.dialer.adapters.ContactListAdapter2;
import app.ads.init.ActivityMergeContactNumberBinding;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineStart;

public final class SelectionClickListener implements View.OnClickListener {

    // 0 closes the screen, 1 toggles select-all, 2 requests permissions, anything else deletes the selection
    public final int mode;
    /**
     * The activity whose state every branch reads and changes; checkNotNullParameter throws on it
     * if it is null before the branch does any work.
     */
    public final UnnamedContactActivity activity;

    public SelectionClickListener(UnnamedContactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Case 1 and the default branch both end by using the adapter, and they throw
     * UninitializedPropertyAccessException if the activity has not assigned it yet.
     */
    @Override
    public final void onClick(View view) {
        ContactDetails contactDetails;
        UnnamedContactActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                boolean closeSelectionMode = UnnamedContactActivity.selectionMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                boolean toggleSelectionMode = UnnamedContactActivity.selectionMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The isEmpty shortcut applies only when contacts is a Collection; otherwise the
                // loop scans it, and for an empty list anySelected stays false.
                boolean isCollection = activity.contacts instanceof Collection;
                boolean anySelected = false;
                if (!isCollection || !((Collection) activity.contacts).isEmpty()) {
                    Iterator it = ((Iterable) activity.contacts).iterator();
                    while (it.hasNext()) {
                        if (((ContactDetails) it.next()).isSelected()) {
                            anySelected = true;
                            break;
                        }
                    }
                }
                // Logs each contact's selection state before any change is made.
                Iterator logIterator = ((Iterable) activity.contacts).iterator();
                while (logIterator.hasNext()) {
                    Log.d("UnnamedContactActivity", "initializeMultiSelection: " + ((ContactDetails) logIterator.next()).isSelected());
                }
                Iterable<ContactDetails> iterable = (Iterable) activity.contacts;
                // Only contacts with a non-empty id count toward "all selected"; a contact with an
                // empty id is neither checked here nor selected by select-all.
                ArrayList contactsWithId = new ArrayList();
                Iterator filterIterator = iterable.iterator();
                while (filterIterator.hasNext()) {
                    Object next = filterIterator.next();
                    contactDetails = (ContactDetails) next;
                    if (contactDetails.getId().length() > 0) {
                        contactsWithId.add(next);
                    }
                }
                // allSelected starts true, so when no contact has an id (including an empty list)
                // the clear branch runs.
                boolean allSelected = true;
                if (!contactsWithId.isEmpty()) {
                    Iterator checkIterator = contactsWithId.iterator();
                    while (checkIterator.hasNext()) {
                        if (!((ContactDetails) checkIterator.next()).isSelected()) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                // There are three outcomes: some but not all selected selects every contact with
                // an id; all selected clears everything and leaves selection mode; none selected
                // changes no flags and only refreshes. For example, with 5 contacts that have ids
                // and 2 of them selected, the first branch runs and selectedCount ends at 5.
                if (anySelected && !allSelected) {
                    Log.d("UnnamedContactActivity", "selected && !allSelection: ");
                    ContactListAdapter2 adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                        throw null;
                    }
                    // The count is reset and then incremented once per contact with an id, so
                    // contacts that were already selected are counted again rather than added on
                    // top of the old total.
                    adapter.selectedCount = 0;
                    List<ContactDetails> currentContacts = activity.contacts;
                    Iterable contactsIterable = (Iterable) currentContacts;
                    ArrayList selectableContacts = new ArrayList();
                    Iterator selectableIterator = contactsIterable.iterator();
                    while (selectableIterator.hasNext()) {
                        Object candidate = selectableIterator.next();
                        contactDetails = (ContactDetails) candidate;
                        if (contactDetails.getId().length() > 0) {
                            selectableContacts.add(candidate);
                        }
                    }
                    Iterator selectIterator = selectableContacts.iterator();
                    while (selectIterator.hasNext()) {
                        ((ContactDetails) selectIterator.next()).setSelected(true);
                        ContactListAdapter2 countingAdapter = activity.adapter;
                        if (countingAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                            throw null;
                        }
                        countingAdapter.selectedCount++;
                    }
                } else if (allSelected) {
                    Log.d("UnnamedContactActivity", "allSelection: ");
                    // Clearing covers every contact, including those with an empty id, not only
                    // the ones checked above.
                    List<ContactDetails> contactsToClear = activity.contacts;
                    Iterator clearIterator = contactsToClear.iterator();
                    while (clearIterator.hasNext()) {
                        ((ContactDetails) clearIterator.next()).setSelected(false);
                    }
                    ContactListAdapter2 clearedAdapter = activity.adapter;
                    if (clearedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                        throw null;
                    }
                    clearedAdapter.selectedCount = 0;
                    // Leaving selection mode also hides the select-all check box and label; 8 is
                    // View.GONE.
                    UnnamedContactActivity.selectionMode = false;
                    ActivityMergeContactNumberBinding checkBoxBinding = activity.binding;
                    if (checkBoxBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CheckBox checkBox = (CheckBox) checkBoxBinding.selectionCheckBox;
                    checkBox.setVisibility(8);
                    ActivityMergeContactNumberBinding labelBinding = activity.binding;
                    if (labelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = (TextView) labelBinding.selectAllText;
                    textView.setVisibility(8);
                }
                // Every case-1 outcome sets the adapter's items to the current contacts list and
                // calls refresh after the selection flags have changed.
                ContactListAdapter2 listAdapter = activity.adapter;
                if (listAdapter != null) {
                    List<ContactDetails> newList = activity.contacts;
                    Intrinsics.checkNotNullParameter(newList, "newList");
                    listAdapter.items = newList;
                    listAdapter.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                    throw null;
                }
            case 2:
                boolean permissionSelectionMode = UnnamedContactActivity.selectionMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Requests the call-log and contact permissions through the activity's permission
                // launcher, which handles the result.
                String[] permissions = CallUtils.callLogAndContactPermissions;
                activity.permissionLauncher.launch(permissions);
                return;
            default:
                boolean deleteSelectionMode = UnnamedContactActivity.selectionMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Gathers selected contacts regardless of id, unlike the select-all logic, which
                // skips contacts with an empty id.
                ArrayList selectedContacts = new ArrayList();
                for (Object obj : (Iterable) activity.contacts) {
                    if (((ContactDetails) obj).isSelected()) {
                        selectedContacts.add(obj);
                    }
                }
                // When nothing is selected, only a short toast is shown (0 is Toast.LENGTH_SHORT),
                // but selection mode is still left below.
                if (selectedContacts.isEmpty()) {
                    Toast.makeText(activity, "No Contact Selected", 0).show();
                } else {
                    // The resolver and the selected list are captured here and used inside the
                    // coroutine.
                    ContentResolver contentResolver = activity.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    // Deletion happens first. Only afterwards is the list reloaded, both on the
                    // background dispatcher, inside the activity's lifecycle scope, with a fresh
                    // results list.
                    UnnamedContactsCallback unnamedContactsCallback = new UnnamedContactsCallback(activity, 1);
                    ArrayList results = new ArrayList();
                    // launch returns at once without waiting for the deletion, and the coroutine
                    // is cancelled together with the activity's lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        CallUtils.deleteContacts(contentResolver, selectedContacts);
                        // The fetcher is a suspending call given the coroutine's continuation, so
                        // its result completes the coroutine body.
                        return UnnamedContactsFetcherKt.unnamedContactsFetcher(activity, results, unnamedContactsCallback, continuation);
                    });
                }
                // This reset runs right after launching, so the UI leaves selection mode and the
                // count drops to 0 while deletion may still be running; the contacts' own
                // selection flags are not cleared here.
                UnnamedContactActivity.selectionMode = false;
                ActivityMergeContactNumberBinding deleteLabelBinding = activity.binding;
                if (deleteLabelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView deleteLabel = (TextView) deleteLabelBinding.selectAllText;
                deleteLabel.setVisibility(8);
                ActivityMergeContactNumberBinding deleteCheckBoxBinding = activity.binding;
                if (deleteCheckBoxBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CheckBox deleteCheckBox = (CheckBox) deleteCheckBoxBinding.selectionCheckBox;
                deleteCheckBox.setVisibility(8);
                ContactListAdapter2 resetAdapter = activity.adapter;
                if (resetAdapter != null) {
                    // Only the counter is reset; this branch neither reassigns items nor calls
                    // refresh.
                    resetAdapter.selectedCount = 0;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
                    throw null;
                }
        }
    }
}
