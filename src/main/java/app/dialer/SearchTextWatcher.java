/*
 * Forwards the text of an edited field to the search state of the screen that owns it, the owner's
 * type fixed by the kind given at construction. Kinds 0 to 2 set a ViewModel value
 * (DialerViewModel.input, ExportContactViewModel.searchQuery, ImportContactViewModel's search
 * query), kind 3 runs the search on NewMainActivity's search fragment, and any other kind goes
 * through a DialpadDialog's handler to DialerActivity. Only afterTextChanged acts; the other two
 * TextWatcher callbacks do nothing.
 */
package app.dialer;

import android.text.Editable;
import android.text.TextWatcher;

import app.data2.ReminderDatabase;
import app.dialer.dialogs.DialpadDialog;
import listeners.SearchController;
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ImportContactViewModel;

public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Must be of the type matching kind (DialerActivity, ExportContactSelectorActivity,
     * ImportContactSelectorActivity, NewMainActivity or DialpadDialog), or the cast in
     * afterTextChanged throws ClassCastException.
     */
    public final Object owner;

    public SearchTextWatcher(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    // unused text callbacks, they do nothing
    private final void ignoreTextEventA(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventB(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventC(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventD(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventE(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventF(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventG(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventH(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventI(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void ignoreTextEventJ(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object obj = this.owner;
        switch (kind) {
            case 0: {
                boolean searching = DialerActivity.isSearching;
                DialerViewModel viewModel = ((DialerActivity) obj).getViewModel();
                // String.valueOf turns a null Editable into the text "null" rather than failing.
                String text = String.valueOf(editable);
                // getClass acts only as a null check, so a null view model fails here with
                // NullPointerException before any value is set.
                viewModel.getClass();
                viewModel.input.setValue(text);
                return;
            }
            case 1: {
                int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
                ExportContactViewModel viewModel = ((ExportContactSelectorActivity) obj).getViewModel();
                String text = String.valueOf(editable);
                viewModel.getClass();
                viewModel.searchQuery.setValue(text);
                return;
            }
            case 2: {
                int defaultIndex = ImportContactSelectorActivity.DEFAULT_INDEX;
                ImportContactSelectorActivity importContactSelectorActivity = (ImportContactSelectorActivity) obj;
                ImportContactViewModel viewModel = importContactSelectorActivity.getViewModel();
                String text = String.valueOf(editable);
                viewModel.getClass();
                viewModel.getSearchQuery().setValue(text);
                return;
            }
            case 3: {
                String text = String.valueOf(editable);
                NewMainActivity newMainActivity = (NewMainActivity) obj;
                // Text typed while searchOpen is false, or before searchFragment is set, is
                // dropped rather than kept for later.
                if (newMainActivity.searchOpen) {
                    SearchController searchController = newMainActivity.searchFragment;
                    if (searchController != null) {
                        searchController.search(text);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // The dialog's handler is a ReminderDatabase whose activity field must be a
                // DialerActivity; the text is stored as that activity's searchQuery and also set
                // as the view model input, as kind 0 does.
                ReminderDatabase reminderDatabase = ((DialpadDialog) obj).handler;
                String text = String.valueOf(editable);
                reminderDatabase.getClass();
                DialerActivity dialerActivity = (DialerActivity) reminderDatabase.activity;
                dialerActivity.searchQuery = text;
                DialerViewModel viewModel = dialerActivity.getViewModel();
                viewModel.getClass();
                viewModel.input.setValue(text);
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int watcherKind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int watcherKind = this.kind;
    }
}
