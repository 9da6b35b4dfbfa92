/*
 * Handles clicks on the rows of the more-options screen, with the action code set by
 * MoreOptionFragment choosing the branch. Each branch first logs a MoreOption analytics event
 * naming the button, then starts an intent. It reads shared values such as contactNumber and
 * mFirebaseAnalytics from the fragment. Codes 0 to 4 cover add contact, message, mail, calendar
 * and web search, and any other code opens a call-feature activity by class name.
 */
package app.ui;

import app.bridge.AppLog;

import app.callinfo.CallInfoSettings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.zentarel.phonecontacts.call.dialer.R;

public final class MoreOptionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; the fragment creates one listener per row, so this code alone decides
     * the behavior.
     */
    public final int action;
    public final MoreOptionFragment fragment;

    public MoreOptionClickListener(MoreOptionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MoreOptionFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Bundle params0 = new Bundle();
                params0.putString("Button", "Add Contact");
                fragment.mFirebaseAnalytics.logEvent("MoreOption", params0);
                try {
                    // Opens the system insert-contact screen on the contacts content URI; if no
                    // activity handles it, the exception is logged instead of crashing the click.
                    Intent intent0 = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                    fragment.startActivity(intent0);
                } catch (Exception e) {
                    AppLog.logException(e, new StringBuilder("onClick: "), "No Activity");
                    break;
                }
                break;
            case 1:
                Bundle params1 = new Bundle();
                params1.putString("Button", "Message");
                fragment.mFirebaseAnalytics.logEvent("MoreOption", params1);
                try {
                    // An sms: URI with an empty recipient plus an empty sms_body extra opens the
                    // messaging app with nothing prefilled; any failure is only printed.
                    Intent intent1 = new Intent("android.intent.action.VIEW", Uri.fromParts("sms", "", null));
                    intent1.putExtra("sms_body", "");
                    fragment.startActivity(intent1);
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            case 2:
                Bundle params2 = new Bundle();
                params2.putString("Button", "Send Mail");
                fragment.mFirebaseAnalytics.logEvent("MoreOption", params2);
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                // The mailto: data limits the match to email apps. When none is installed,
                // ActivityNotFoundException shows a toast instead.
                intent2.setData(Uri.parse("mailto:"));
                intent2.putExtra("android.intent.extra.EMAIL", "");
                intent2.putExtra("android.intent.extra.SUBJECT", "");
                try {
                    fragment.startActivity(intent2);
                    break;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(fragment.getContext(), fragment.getActivity().getResources().getString(R.string.no_email_client_found), 0).show();
                    break;
                }
            case 3:
                Bundle params3 = new Bundle();
                params3.putString("Button", "Calendar");
                fragment.mFirebaseAnalytics.logEvent("MoreOption", params3);
                try {
                    Intent intent3 = new Intent("android.intent.action.EDIT");
                    // Asks for an editor for the calendar event item type and starts it from the
                    // fragment's context; any exception, including a missing handler, is only
                    // printed.
                    intent3.setType("vnd.android.cursor.item/event");
                    intent3.setFlags(1946681344);
                    fragment.getContext().startActivity(intent3);
                    break;
                } catch (Exception e3) {
                    try {
                        e3.printStackTrace();
                    } catch (ActivityNotFoundException | NullPointerException e4) {
                        e4.printStackTrace();
                    }
                    break;
                }
            case 4:
                Bundle params4 = new Bundle();
                params4.putString("Button", "Web");
                fragment.mFirebaseAnalytics.logEvent("MoreOption", params4);
                try {
                    Intent intent4 = new Intent("android.intent.action.WEB_SEARCH");
                    // The fragment's contactNumber becomes the search query, so the web search
                    // looks up that number; it may be null if the argument was absent.
                    intent4.putExtra("query", fragment.contactNumber);
                    fragment.startActivity(intent4);
                    break;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    break;
                }
            // Reached for code 5 from the permission row and for any other code not matched above.
            default:
                Bundle params5 = new Bundle();
                params5.putString("Button", "Call Information Settings");
                fragment.mFirebaseAnalytics.logEvent("MoreOption", params5);
                CallInfoSettings callInfo = fragment.callInfo;
                if (callInfo != null) {
                    callInfo.getClass();
                }
                Intent intent5 = new Intent();
                // The target activity is named as a string inside the current package, so renaming
                // or moving that class breaks this at run time, not at compile time.
                intent5.setClassName(fragment.getActivity().getPackageName(), "com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity");
                fragment.startActivity(intent5);
                break;
        }
    }
}
