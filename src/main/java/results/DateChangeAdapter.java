/*
 * Each instance pairs a target screen with a kind fixed at construction, and every callback casts
 * target to the type that kind expects, so a mismatched pair fails with ClassCastException.
 * onActivityResult dispatches on kind: the permission kinds receive a map of permission to grant
 * result, which goes through allGranted, while kinds 16 and 22 receive an ActivityResult. The
 * import path reads the picked file on a new thread and builds one ImportableContact per vCard
 * with toImportable. It then returns to the UI thread to hand the list over and start the
 * selector.
 */
package results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.contacts2.ContactConstants;
import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;

/**
 * Activity-result callbacks of several screens, chosen by kind. Permission results (kinds 20, 21,
 * 23) load the screen's contacts once every permission asked for is granted. Kind 16 receives the
 * vCard file picked on ContactImportActivity, reads its contacts and opens the import selector for
 * the chosen account. Kind 22 receives the contact picked for a speed-dial slot.
 */
public final class DateChangeAdapter implements ActivityResultCallback,
        com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener,
        app.picker.DateChangeListener, app.ads3.AppOpenAdHolder {
    /**
     * The screen or listener each callback acts on; its type depends on kind, for example
     * ContactImportActivity for 16 and SpeedDialActivity for 22.
     */
    public final Object target;
    public final int kind;

    public DateChangeAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 28: a failed consent information update ends consent gathering with its error. */
    @Override
    public final void onConsentInfoUpdateFailure(com.google.android.ump.FormError error) {
        ((app.ads3.OnConsentGatheringCompleteListener) this.target).onConsentGathered(error);
    }

    /**
     * Kind 17: the interstitial shown after an import has closed; opens the main screen and closes
     * the import selector.
     */
    @Override
    public final void onAdFinished() {
        // The cast does not check kind, so this callback needs an adapter built with an
        // ImportContactSelectorActivity as target.
        ImportContactSelectorActivity activity = (ImportContactSelectorActivity) this.target;
        activity.startActivity(new Intent(activity, NewMainActivity.class));
        activity.finish();
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind picks both how target is cast and what type result is taken to be.
        switch (this.kind) {
            case 16:
                onImportFilePicked((ContactImportActivity) this.target, (ActivityResult) result);
                return;
            case 20:
                // A permission launcher delivers a map from permission to grant; contacts load
                // only when every entry in it is granted.
                if (allGranted(result)) {
                    ((NoNumberActivity) this.target).showContacts();
                }
                return;
            case 21:
                if (allGranted(result)) {
                    ((SpeedContactSelectionActivity) this.target).loadContacts();
                }
                return;
            case 22: {
                SpeedDialActivity activity = (SpeedDialActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                SpeedDial dial = activity.selectedDial;
                // Saves only on RESULT_OK with data present and a slot already chosen in
                // selectedDial; a cancelled picker or no chosen slot leaves the dial unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK && data != null && dial != null) {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // A missing extra is stored as an empty string, never null, before
                    // saveAndRefresh is called.
                    dial.setNumber(number == null ? "" : number);
                    dial.setDisplayName(name == null ? "" : name);
                    activity.saveAndRefresh();
                }
                return;
            }
            case 23:
                if (allGranted(result)) {
                    ((UnnamedContactActivity) this.target).loadContacts();
                }
                return;
            default:
                // Any other kind is only logged, and its result is dropped.
                Log.d("DateChangeAdapter", "unhandled result of kind " + this.kind);
        }
    }

    /**
     * An empty map returns false, so a request that came back with no answers counts as denied;
     * any value that is not Boolean.TRUE, null included, also denies. Example: {a=true, b=false}
     * gives false.
     */
    private static boolean allGranted(Object result) {
        Map<?, ?> grants = (Map<?, ?>) result;
        if (grants.isEmpty()) {
            return false;
        }
        for (Object granted : grants.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return false;
            }
        }
        return true;
    }

    /** Reads the picked vCard file off the main thread, then opens the selector with its contacts. */
    private static void onImportFilePicked(ContactImportActivity activity, ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data == null ? null : data.getData();
        // A cancelled pick or a result without a file URI ends here with no message.
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        new Thread(() -> {
            List<ImportableContact> contacts = new ArrayList<>();
            // try-with-resources closes the stream even when parsing throws.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    for (VCard card : Ezvcard.parse(in).all()) {
                        contacts.add(toImportable(card));
                    }
                }
            } catch (Exception e) {
                // A read or parse failure is only logged; contacts added before it are kept, and
                // if there are none the UI shows the empty-file toast.
                Log.e("ContactImportActivity", "reading the vCard file failed", e);
            }
            // Back on the UI thread, nothing happens if the import screen is already finishing.
            activity.runOnUiThread(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                if (contacts.isEmpty()) {
                    Toast.makeText(activity, "No contacts found in the file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list reaches the selector through this static field, not the intent; only
                // the account name and type travel as extras, and both are null when no account is
                // selected.
                ContactConstants.defaultContacts = contacts;
                ContactAccount account = activity.selectedAccount;
                Intent intent = new Intent(activity, ImportContactSelectorActivity.class);
                intent.putExtra("accountName", account == null ? (String) null : account.getName());
                intent.putExtra("accountType", account == null ? (String) null : account.getType());
                activity.startActivity(intent);
            });
        }).start();
    }

    /**
     * Builds one contact per card, with a random UUID as its id.
     */
    private static ImportableContact toImportable(VCard card) {
        List<String> phones = new ArrayList<>();
        // Uses a phone's text form, or the number of its tel URI when there is no text; phones
        // with neither are left out.
        for (Telephone telephone : card.getTelephoneNumbers()) {
            if (telephone.getText() != null) {
                phones.add(telephone.getText());
            } else if (telephone.getUri() != null) {
                phones.add(telephone.getUri().getNumber());
            }
        }
        List<String> emails = new ArrayList<>();
        for (Email email : card.getEmails()) {
            if (email.getValue() != null) {
                emails.add(email.getValue());
            }
        }
        // Name fallback order: formatted name, then given and family joined and trimmed, then
        // first phone, then first email, else empty. Example: no formatted name, given Ann and no
        // family gives "Ann"; a card with only phone 555 gives "555".
        String name = card.getFormattedName() == null ? null : card.getFormattedName().getValue();
        StructuredName structured = card.getStructuredName();
        if ((name == null || name.trim().isEmpty()) && structured != null) {
            String given = structured.getGiven() == null ? "" : structured.getGiven();
            String family = structured.getFamily() == null ? "" : structured.getFamily();
            name = (given + " " + family).trim();
        }
        if (name == null || name.trim().isEmpty()) {
            name = phones.isEmpty() ? (emails.isEmpty() ? "" : emails.get(0)) : phones.get(0);
        }
        return new ImportableContact(UUID.randomUUID().toString(), card, name.trim(), phones, emails, false, false);
    }
}
