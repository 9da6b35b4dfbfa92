/*
 * Handles the three buttons of the set-reminder dialog, chosen by mode: 0 and 1 log their button
 * name and dismiss, and any other value saves. Saving checks the title and writes a row to the
 * Reminder table. It then schedules an exact alarm that fires CallerReminderReceiver when the
 * platform allows it, appends the reminder to the reminder screen's list and dismisses the dialog.
 * Every path logs a SetReminderDialog analytics event first.
 */
package app.reminder;

import app.sorting.ContactComparator;

import app.data2.ReminderDatabase;
import app.ui.ReminderFragment;

import callerid.aftercall.adapters.DualModeAdapter;

import entities.ReminderItem;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.prisazo.aftercall.receivers.CallerReminderReceiver;
import com.zentarel.phonecontacts.call.dialer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public final class ReminderDialogClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Supplies the inputs, the chosen color, the database and the analytics logger for every mode.
     */
    public final DateChangeTarget dialog;

    public ReminderDialogClickListener(DateChangeTarget dateChangeTarget, int mode) {
        this.mode = mode;
        this.dialog = dateChangeTarget;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                DateChangeTarget reminderDialog = this.dialog;
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Dismiss");
                reminderDialog.analytics.logEvent("SetReminderDialog", bundle);
                reminderDialog.dismiss();
                return;
            case 1:
                DateChangeTarget reminderDialog2 = this.dialog;
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Cancel");
                reminderDialog2.analytics.logEvent("SetReminderDialog", bundle2);
                reminderDialog2.dismiss();
                return;
            default:
                DateChangeTarget reminderDialog3 = this.dialog;
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Save");
                reminderDialog3.analytics.logEvent("SetReminderDialog", bundle3);
                // An empty title shows an error on the field and leaves the dialog open; nothing
                // is saved.
                if (TextUtils.isEmpty(reminderDialog3.titleInput.getText().toString())) {
                    reminderDialog3.titleInput.setError(reminderDialog3.context.getResources().getString(R.string.str_no_title_error));
                    return;
                }
                int newId;
                ReminderItem reminderEntity = new ReminderItem();
                reminderEntity.title = reminderDialog3.titleInput.getText().toString();
                reminderEntity.time = reminderDialog3.reminderTime;
                // selectedColor indexes colorValues, so it must be a valid position in that array.
                reminderEntity.color = reminderDialog3.colorValues[reminderDialog3.selectedColor];
                String str = reminderDialog3.mobileNumber;
                reminderEntity.mobileNumber = str;
                ReminderDatabase reminderDatabase = reminderDialog3.database;
                ContentValues contentValues = new ContentValues();
                contentValues.put("_title", reminderEntity.title);
                contentValues.put("_time", Long.valueOf(reminderEntity.time));
                contentValues.put("_color", Integer.valueOf(reminderEntity.color));
                contentValues.put("_mobileNumber", reminderEntity.mobileNumber);
                // The row id returned by insert becomes the reminder id; insert reports failure as
                // -1.
                reminderEntity.id = (int) ((SQLiteDatabase) reminderDatabase.db).insert("Reminder", null, contentValues);
                // From API 31 on, exact alarms need the user's permission first.
                if (Build.VERSION.SDK_INT >= 31
                        && !((AlarmManager) reminderDialog3.getContext().getSystemService("alarm")).canScheduleExactAlarms()) {
                    // Without that permission the user is sent to the settings screen and no alarm
                    // is set, although the row is already saved and the list below is still
                    // updated.
                    reminderDialog3.getContext().startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                } else {
                    // The alarm time comes from the dialog's reminderTime, with one calendar field
                    // reset to 0.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(reminderDialog3.reminderTime);
                    instance.set(13, 0);
                    // All stored reminders are reloaded so the request code can be taken from the
                    // sorted list; each row is read by column index into the five constructor
                    // arguments.
                    Cursor rawQuery = ((SQLiteDatabase) reminderDialog3.database.db).rawQuery("SELECT * FROM Reminder", null);
                    ArrayList arrayList = new ArrayList();
                    if (rawQuery.moveToFirst()) {
                        do {
                            ReminderItem reminderEntity2 = new ReminderItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getLong(2), rawQuery.getInt(3), rawQuery.getString(4));
                            arrayList.add(reminderEntity2);
                        } while (rawQuery.moveToNext());
                    }
                    rawQuery.close();
                    Collections.sort(arrayList, new ContactComparator(1));
                    // The first reminder in ContactComparator(1) order supplies the id; with an
                    // empty table the request code is -1.
                    if (arrayList.size() > 0) {
                        newId = ((ReminderItem) arrayList.get(0)).id;
                    } else {
                        newId = -1;
                    }
                    Intent intent = new Intent(reminderDialog3.getContext(), CallerReminderReceiver.class);
                    intent.putExtra("extra_reminder_name", reminderDialog3.titleInput.getText().toString());
                    intent.putExtra("mobile_number", str);
                    intent.putExtra("name", reminderDialog3.contactName);
                    intent.putExtra("extra_reminder_id", newId);
                    AlarmManager alarmManager2 = (AlarmManager) reminderDialog3.getContext().getSystemService("alarm");
                    long timeInMillis = instance.getTimeInMillis();
                    // That id is the PendingIntent request code, and the extras carry the title,
                    // number, contact name and the same id for the receiver.
                    PendingIntent broadcast = PendingIntent.getBroadcast(reminderDialog3.getContext(), newId, intent, 201326592);
                    alarmManager2.setExact(0, timeInMillis, broadcast);
                }
                // The on-screen list is updated only when the reminder screen has an adapter;
                // ReminderFragment.instance must be set.
                DualModeAdapter reminderAdapter = ReminderFragment.instance.reminderAdapter;
                if (reminderAdapter != null) {
                    ArrayList items = (ArrayList) reminderAdapter.items;
                    items.add(reminderEntity);
                    // The item is appended with a range insert at the last position, and the
                    // fragment list is later replaced by a fresh load from the store.
                    reminderAdapter.notifyItemRangeInserted(items.size() - 1, 1);
                    ReminderFragment.instance.reminders.add(reminderEntity);
                    ReminderFragment.instance.reminderAdapter.notifyDataSetChanged();
                    ReminderFragment fragment = ReminderFragment.instance;
                    fragment.reminders = new ArrayList();
                    fragment.reminders = fragment.reminderStore.getAllReminders();
                    // The list or the empty view is shown depending on whether any reminders were
                    // reloaded.
                    if (fragment.reminders.size() > 0) {
                        fragment.remindersList.setVisibility(0);
                        fragment.emptyView.setVisibility(8);
                    } else {
                        fragment.remindersList.setVisibility(8);
                        fragment.emptyView.setVisibility(0);
                    }
                }
                // Dismisses on every save that passes the title check, whether or not an alarm was
                // scheduled.
                reminderDialog3.dismiss();
                return;
        }
    }
}
