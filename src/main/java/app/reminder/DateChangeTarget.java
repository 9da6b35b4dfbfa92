/*
 * Lets the user set the day and time of a reminder. The constructor seeds reminderTime, and
 * onCreate() wires the layout, the colour list and the three buttons. The date and time pickers
 * each rewrite reminderTime and then redraw both labels through showTime(). reminderTime is the
 * state shared by the pickers and the labels. onCreate() must run before any picker or showTime(),
 * since they use the views it finds.
 */
package app.reminder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.ReminderDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentarel.phonecontacts.call.dialer.R;

import java.util.Calendar;

/**
 * The add-reminder dialog of the after-call screen: a title, a date and a time, and a colour. The
 * caller sets mode, activity, contactName and contactNumber before show(). Its buttons go to
 * ReminderDialogClickListener (0 close, 1 cancel, 2 save), which writes the row to database and
 * sets the alarm for reminderTime; the colour rows go to DialogClickListener mode 0, which sets
 * selectedColor.
 */
public final class DateChangeTarget extends Dialog {
    public int mode;
    public Activity activity;
    public String contactName = "";
    public String contactNumber = "";
    public String mobileNumber = "";
    public final Context context;
    public final FirebaseAnalytics analytics;
    public final ReminderDatabase database;
    // The reminder's date and time, in epoch milliseconds; selectedDate holds the picked day.
    public long reminderTime;
    public long selectedDate;
    public int selectedColor;
    /**
     * Six opaque ARGB colours. selectedColor keeps its default 0 until the colour list changes it.
     */
    public final int[] colorValues = {0xFF2196F3, 0xFF4CAF50, 0xFFFF9800, 0xFFF44336, 0xFF9C27B0, 0xFF009688};
    public EditText titleInput;
    public TextView dateText;
    public TextView timeText;

    public DateChangeTarget(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        this.analytics = FirebaseAnalytics.getInstance(activity);
        this.database = new ReminderDatabase(activity);
        // The reminder starts one hour from now.
        Calendar start = Calendar.getInstance();
        // Calendar.add carries into larger fields, so adding one to HOUR_OF_DAY rolls over past
        // midnight. For example, 23:30 becomes 00:30 on the next day.
        start.add(Calendar.HOUR_OF_DAY, 1);
        this.reminderTime = start.getTimeInMillis();
        this.selectedDate = this.reminderTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_reminder);
        // Copies the number when the dialog is created, so contactNumber must be set before
        // show(); a later change to contactNumber is not seen.
        this.mobileNumber = this.contactNumber;
        this.titleInput = findViewById(R.id.etReminderTitle);
        this.dateText = findViewById(R.id.tvReminderDate);
        this.timeText = findViewById(R.id.tvReminderTime);
        RecyclerView colorList = findViewById(R.id.rvReminderColors);
        colorList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(this, this.context));
        findViewById(R.id.ivReminderClose).setOnClickListener(new ReminderDialogClickListener(this, 0));
        findViewById(R.id.tvReminderCancel).setOnClickListener(new ReminderDialogClickListener(this, 1));
        findViewById(R.id.tvReminderSave).setOnClickListener(new ReminderDialogClickListener(this, 2));
        this.dateText.setOnClickListener(v -> pickDate());
        this.timeText.setOnClickListener(v -> pickTime());
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and the height of the
            // content. The transparent background lets the layout's own shape show.
            window.setLayout(-1, -2);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Fills both labels with the initial reminderTime, one hour ahead.
        showTime();
    }

    /**
     * The picker opens on the current reminder day. Setting year, month and day on a calendar
     * already at reminderTime keeps its hour and minute, so a new date moves the reminder to that
     * day at the same time. After a pick, selectedDate and reminderTime are equal.
     */
    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.reminderTime);
        new DatePickerDialog(this.context, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            this.selectedDate = calendar.getTimeInMillis();
            this.reminderTime = this.selectedDate;
            showTime();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Changes only hour and minute of the current reminderTime, keeping its date. Seconds and
     * milliseconds stay as they were, so 14:05:37 set to 09:00 gives 09:00:37. selectedDate is not
     * touched here.
     */
    private void pickTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.reminderTime);
        new TimePickerDialog(this.context, (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            this.reminderTime = calendar.getTimeInMillis();
            showTime();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this.context)).show();
    }

    /**
     * Formats with the device's locale settings, so the labels follow the user's date format and
     * 12/24-hour preference.
     */
    private void showTime() {
        this.dateText.setText(DateFormat.getMediumDateFormat(this.context).format(this.reminderTime));
        this.timeText.setText(DateFormat.getTimeFormat(this.context).format(this.reminderTime));
    }
}
