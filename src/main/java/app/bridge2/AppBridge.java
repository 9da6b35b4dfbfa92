package app.bridge2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact;

import java.util.HashMap;
import java.util.List;

import app.contacts2.CallUtils;
import app.contacts2.SelectionCallback;
import app.dialer.adapters.ContactAccountListener;

/**
 * Holder of one target object, whose role depends on the target: the number actions of the call
 * history screens (startCall, sendSms on an activity), the account choice of ContactImportActivity,
 * the drag-selection callback of ImportContactSelectorActivity, and a plain host reference for
 * adapters (ReminderFragment). The no-argument form holds a map.
 */
public final class AppBridge implements ContactAccountListener, SelectionCallback {
    public Object target;

    public AppBridge() {
        this.target = new HashMap<>();
    }

    public AppBridge(Object target) {
        this.target = target;
    }

    public AppBridge(View view) {
        this.target = view;
    }

    /** Calls number from the target activity through the app's call path. */
    public final void startCall(String number) {
        Activity activity = (Activity) this.target;
        if (number == null || number.isEmpty()) {
            return;
        }
        CallUtils.placeCall(activity, number);
    }

    /** Opens the messaging app with number as recipient. */
    public final void sendSms(String number) {
        Activity activity = (Activity) this.target;
        if (number == null || number.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ContactImportActivity: the account the imported contacts go to. */
    @Override
    public final void onAccountSelected(ContactAccount contactAccount) {
        ((ContactImportActivity) this.target).selectedAccount = contactAccount;
    }

    private List currentList() {
        return ((ImportContactSelectorActivity) this.target).contactAdapter.getCurrentList();
    }

    private ImportableContact itemAt(int position) {
        List list = currentList();
        if (position < 0 || position >= list.size()) {
            return null;
        }
        Object item = list.get(position);
        return item instanceof ImportableContact ? (ImportableContact) item : null;
    }

    @Override
    public final boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public final boolean isSelected(String id) {
        for (Object item : currentList()) {
            if (item instanceof ImportableContact && ((ImportableContact) item).getId().equals(id)) {
                return ((ImportableContact) item).isSelected();
            }
        }
        return false;
    }

    @Override
    public final void onSelectionChanged(String id) {
        ((ImportContactSelectorActivity) this.target).getViewModel().toggleSelection(id);
    }

    @Override
    public final String getKeyAt(int position) {
        ImportableContact contact = itemAt(position);
        return contact == null ? null : contact.getId();
    }

    @Override
    public final boolean canStartSelection(int position, float x, float y) {
        ImportableContact contact = itemAt(position);
        return contact != null && !contact.isAlphabeticIndex();
    }
}
