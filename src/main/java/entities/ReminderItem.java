package entities;

/**
 * One row of the Reminder table (_id, _title, _time, _color, _mobileNumber). Also imported as
 * model.ReminderItem.
 */
public class ReminderItem {
    public int id;
    public String title;
    // When the reminder fires, in epoch milliseconds.
    public long time;
    public int color;
    public String mobileNumber;

    public ReminderItem() {
    }

    public ReminderItem(int id, String title, long time, int color, String mobileNumber) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.color = color;
        this.mobileNumber = mobileNumber;
    }
}
