package A;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass;
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService;

import app.notification.CallNotificationHelper;

/**
 * Kind 17: looks up the contact name of a ringing call's number off the main thread, stores it in
 * the call model, makes the model the service's held call and posts the incoming-call
 * notification with it.
 */
public final class NameLookupRunnable implements Runnable {
    public final int kind;
    public final CallModelClass model;
    public final MyCustomCallService service;
    /** Kind 6: the listeners (constraint controllers) of a constraint tracker and the tracker. */
    public final java.util.List listeners;
    public final app.constraints2.ConstraintTracker tracker;

    public NameLookupRunnable(int kind, CallModelClass model, MyCustomCallService service) {
        this.kind = kind;
        this.model = model;
        this.service = service;
        this.listeners = null;
        this.tracker = null;
    }

    public NameLookupRunnable(int kind, java.util.List listeners, app.constraints2.ConstraintTracker tracker) {
        this.kind = kind;
        this.model = null;
        this.service = null;
        this.listeners = listeners;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        if (this.kind == 6) {
            // Kind 6: each listener takes the tracker's new state and tells its monitor.
            for (Object listener : this.listeners) {
                app.constraints.ConstraintController controller = (app.constraints.ConstraintController) listener;
                controller.state = this.tracker.state;
                controller.updateCallback(controller.callback, controller.state);
            }
            return;
        }
        String number = null;
        try {
            number = this.model.call.getDetails().getHandle().getSchemeSpecificPart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = "";
        if (number != null && number.length() != 0) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try (Cursor cursor = this.service.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String found = cursor.getString(0);
                    if (found != null) {
                        name = found;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.model.setName(name);
        CallNotificationHelper holder = this.service.callHolder;
        if (holder != null) {
            holder.showIncoming(this.model);
        }
    }
}
