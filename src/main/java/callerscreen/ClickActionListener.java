/*
 * Handles the after-call screen's clicks, choosing the action by kind and reading the caller's
 * number and contact id from the activity at click time. An exception thrown while acting is
 * caught and printed rather than passed on.
 */
package callerscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;

/**
 * Clicks of the after-call screen. Kind 0 (back) goes to the main screen; kind 1 (the caller's
 * picture) opens the contact, or the new-contact editor with the number for an unknown caller;
 * kind 2 (the call row) calls the number back.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final CallerInfoActivity activity;
    public final int kind;

    public ClickActionListener(CallerInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CallerInfoActivity activity = this.activity;
        String number = activity.phoneNumber;
        // A number counts only if it is non-null, non-empty and not the text "null".
        boolean hasNumber = number != null && !number.equals("null") && !number.isEmpty();
        try {
            switch (this.kind) {
                case 0:
                    activity.goToMain();
                    return;
                case 1:
                    // A known contact id wins over the number; with neither, the click does
                    // nothing.
                    if (activity.contactId != null && !activity.contactId.isEmpty()) {
                        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, activity.contactId);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, contactUri));
                    } else if (hasNumber) {
                        Intent insert = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        insert.putExtra(ContactsContract.Intents.Insert.PHONE, number);
                        activity.startActivity(insert);
                    }
                    return;
                default:
                    if (!hasNumber) {
                        return;
                    }
                    // With CALL_PHONE granted the call starts at once; without it, ACTION_DIAL
                    // only opens the dialer with the number filled in.
                    boolean canCall = activity.checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
                    activity.startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
            }
        } catch (Exception e) {
            // Covers, for example, no app handling the intent; the click is then ignored.
            e.printStackTrace();
        }
    }
}
