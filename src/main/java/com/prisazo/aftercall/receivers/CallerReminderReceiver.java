/*
 * Turns a reminder broadcast into a high-importance notification. onReceive keeps the context,
 * reads the reminder id and name, and calls showReminderNotification. On Android 8.0 and later
 * that method first registers the channel, then builds a notification that opens an activity of
 * this package when tapped. The notification is posted only if the shared calendar preferences
 * allow it. Exceptions raised while reading the extras or building the notification are printed
 * and swallowed.
 */
package com.prisazo.aftercall.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

import com.prisazo.aftercall.R;

import settings.SettingsSource;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class CallerReminderReceiver extends BroadcastReceiver {
    /**
     * Set on each onReceive and read by showReminderNotification, so that method must run after
     * onReceive.
     */
    public Context context;
    /**
     * Also serves as the notification id, so a later reminder with the same id replaces the
     * earlier one; a missing extra gives 0.
     */
    public int reminderId;
    public String reminderName;

    public final String channelId = "CallStateServices";

    public CallerReminderReceiver() {
       reminderName = "";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        try {
            reminderId = intent.getIntExtra("extra_reminder_id", 0);
            // Can be null when the extra is absent, which overwrites the empty default set in the
            // constructor.
            reminderName = intent.getStringExtra("extra_reminder_name");
            intent.getStringExtra("mobile_number");
            intent.getStringExtra("name");

            showReminderNotification();

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public final void showReminderNotification() {

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notification = null; // Initialize notification variable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotifyMgr != null) {
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                // Creating a channel that already exists leaves its importance, sound and
                // vibration unchanged, so these settings apply only the first time.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Call_State_Notifications", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(defaultRingtoneUri, audioAttributes);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotifyMgr.createNotificationChannel(notificationChannel);
            }
            notification = new NotificationCompat.Builder(context, channelId);

        } else {
            notification = new NotificationCompat.Builder(context, channelId);
        }

        Intent notificationIntent = new Intent().setClassName(context.getPackageName(), "com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity");
        notificationIntent.addFlags(603979776);

        // Request code 0 with the same target intent means every reminder reuses one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        notification.setPriority(1);
        // TextUtils.isEmpty treats null and the empty string alike, so both get the fallback
        // title.
        notification.setContentTitle(TextUtils.isEmpty(reminderName) ? context.getString(R.string.something) : reminderName);
        notification.setDefaults(1);
        notification.setSmallIcon(R.drawable.ic_default_call);

        notification.setStyle(new NotificationCompat.BigTextStyle());
        notification.setColor(ContextCompat.getColor(context, R.color.black));

        // The pattern starts with a 100 ms wait, then alternates 200 ms on, 400 ms off, and so on;
        // on 8.0 and later the channel's vibration setting applies instead.
        notification.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});
        // Sets the sound with stream type -1 and audio attributes of content type 4
        // (SONIFICATION) and usage 5 (NOTIFICATION).
        notification.setSound(alarmSound);

        notification.setOngoing(false); // FLAG_ONGOING_EVENT

        notification.setContentIntent(pendingIntent);
        notification.setAutoCancel(true); // FLAG_AUTO_CANCEL

        // Lazily create the shared settings holder backed by the calendar preferences
        if (SettingsSource.instance == null) {
            SettingsSource settingsSource = new SettingsSource(14);
            if (context != null) {
                SettingsSource.preferences = context.getSharedPreferences("sp_calendar", 0);
            }
            SettingsSource.instance = settingsSource;
        }
        // A missing key counts as true, so reminders are shown unless the option was turned off.
        if (SettingsSource.preferences.getBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true)) mNotifyMgr.notify(reminderId, notification.build());

    }

}
