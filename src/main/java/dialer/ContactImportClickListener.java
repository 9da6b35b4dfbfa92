/*
 * Handles the clicks of the contact import screen. Kind 0 sends a back press through the
 * activity's dispatcher. Any other kind checks that an account has been chosen, then launches the
 * system document picker for vCard files through the activity's importLauncher.
 */
package dialer;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity;

/**
 * Clicks of ContactImportActivity: kind 0 (back icon) closes the screen; kind 1 (import button)
 * opens the document picker for a vCard file once an account is chosen.
 */
public final class ContactImportClickListener implements View.OnClickListener {
    public final ContactImportActivity activity;
    public final int kind;

    public ContactImportClickListener(ContactImportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ContactImportActivity activity = this.activity;
        if (this.kind == 0) {
            // Going through the dispatcher lets registered back callbacks run instead of finishing
            // the screen directly.
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (activity.selectedAccount == null) {
            Toast.makeText(activity, "Choose an account first", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/x-vcard", "text/vcard", "text/directory"});
        try {
            activity.importLauncher.launch(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "No file picker found", Toast.LENGTH_SHORT).show();
        }
    }
}
