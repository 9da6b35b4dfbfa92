package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;

import app.databinding.CallWorker;
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallNotificationData;
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass;
import com.zentarel.phonecontacts.call.dialer.services.ServiceToHandleNotifications;

/**
 * Holds the call notifications of MyCustomCallService: the incoming-call notification (id 4242,
 * with answer and decline actions and a full-screen intent to the call screen) and the call that
 * the ongoing notification (id 4243, posted by CallBackgroundTask) is about. callModel is the
 * call that ServiceToHandleNotifications acts on.
 */
public final class CallNotificationHelper {
    public static final int INCOMING_ID = 4242;
    public static final int ONGOING_ID = 4243;
    public static final String INCOMING_CHANNEL = "incoming_notification_channel_id";

    public final Object context;
    public final Object notificationManager;
    public Object callModel;

    private Call watchedCall;
    private final Call.Callback endWatcher = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            // An ended call takes both notifications with it, even when no call screen is open.
            if (state == Call.STATE_DISCONNECTED) {
                cancelAll();
                call.unregisterCallback(this);
                if (watchedCall == call) {
                    watchedCall = null;
                }
            }
        }
    };

    public CallNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Called after the ongoing notification was posted: the incoming notification of the same
     * call is no longer wanted once the call is not ringing.
     */
    public final void refresh() {
        CallModelClass model = (CallModelClass) this.callModel;
        if (model == null || model.call == null || model.call.getState() != Call.STATE_RINGING) {
            ((NotificationManager) this.notificationManager).cancel(INCOMING_ID);
        }
    }

    /** Watches the held call so that its notifications go when it disconnects. */
    public final void start() {
        CallModelClass model = (CallModelClass) this.callModel;
        if (model == null || model.call == null || model.call == this.watchedCall) {
            return;
        }
        if (this.watchedCall != null) {
            this.watchedCall.unregisterCallback(this.endWatcher);
        }
        this.watchedCall = model.call;
        // The name lookup calls this from its own thread: the callback runs on the main thread.
        this.watchedCall.registerCallback(this.endWatcher, new Handler(Looper.getMainLooper()));
    }

    public final void cancelAll() {
        NotificationManager manager = (NotificationManager) this.notificationManager;
        manager.cancel(INCOMING_ID);
        manager.cancel(ONGOING_ID);
        this.callModel = null;
    }

    /**
     * Posts the incoming-call notification for a ringing call: the caller's name (or number),
     * answer and decline actions, and the call screen as full-screen intent (shown at once while
     * the device is locked).
     */
    public final void showIncoming(CallModelClass model) {
        if (model == null || model.call == null || model.call.getState() != Call.STATE_RINGING) {
            return;
        }
        this.callModel = model;
        Context context = (Context) this.context;
        NotificationManager manager = (NotificationManager) this.notificationManager;
        String number = null;
        try {
            number = model.call.getDetails().getHandle().getSchemeSpecificPart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = model.getName();
        String title = name != null && !name.isEmpty() ? name : (number != null ? number : "Unknown");
        Intent screen = new Intent(context, CallScreenActivity.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        screen.putExtra("fromNotification", true);
        screen.putExtra("incomingNumber", number);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent screenIntent = PendingIntent.getActivity(context, 1, screen, flags);
        PendingIntent answer = PendingIntent.getService(context, 1, new Intent(context, ServiceToHandleNotifications.class)
                .setAction("com.zentarel.phonecontacts.call.dialer.action.ACCEPT_CALL"), flags);
        PendingIntent decline = PendingIntent.getService(context, 2, new Intent(context, ServiceToHandleNotifications.class)
                .setAction("com.zentarel.phonecontacts.call.dialer.action.DECLINE_CALL"), flags);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // CallWorker kind 9 makes the incoming channel (ringtone, vibration 500/500, public on the lock screen).
            CallNotificationData data = new CallNotificationData();
            data.callModelClass = model;
            data.nameFromCall = name;
            data.phoneNumberOfCall = number;
            new CallWorker(context, data);
            builder = new Notification.Builder(context, INCOMING_CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(2131231292)
                .setContentTitle(title)
                .setContentText(name != null && !name.isEmpty() && number != null ? number : "Incoming call")
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(screenIntent)
                .setFullScreenIntent(screenIntent, true)
                .addAction(0, "Decline", decline)
                .addAction(0, "Answer", answer);
        manager.notify(INCOMING_ID, builder.build());
        start();
    }
}
