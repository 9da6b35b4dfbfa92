package dialer;

import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Clicks of ImportContactSelectorActivity: kinds 0 and 1 (search bar, search field) focus the
 * search; kind 2 (back) closes the screen; kind 3 (search icon) clears the search text, or
 * focuses the search when it is empty; kind 4 (select all) selects or clears every contact.
 */
public final class ImportSelectorClickListener implements View.OnClickListener {
    public final ImportContactSelectorActivity activity;
    public final int kind;

    public ImportSelectorClickListener(ImportContactSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ImportContactSelectorActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            case 1:
                activity.focusSearchBar();
                return;
            case 2:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                if (activity.getBinding().searchEditText.getText().length() > 0) {
                    activity.getBinding().searchEditText.setText("");
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getBinding().searchEditText.getWindowToken(), 0);
                } else {
                    activity.focusSearchBar();
                }
                return;
            default:
                activity.getViewModel().toggleSelectAll();
        }
    }
}
