package app.data2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import entities.ReminderItem;

import java.util.ArrayList;

/**
 * The after-call reminders, kept in the SQLite table Reminder (_id, _title, _time, _color,
 * _mobileNumber). Built with (Context) it opens the database at once and callers use db directly.
 * Built with (Context, kind) it only holds the context as activity: kind 27 is the dialpad's
 * handler, through which the dialpad's text watcher reaches its DialerActivity.
 */
public class ReminderDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "reminder.db";
    public static final String TABLE = "Reminder";
    public final int kind;
    public final Object activity;
    public SQLiteDatabase db;

    public ReminderDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.kind = 0;
        this.activity = context;
        this.db = getWritableDatabase();
    }

    public ReminderDatabase(Context context, int kind) {
        super(context, DATABASE_NAME, null, 1);
        this.kind = kind;
        this.activity = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS Reminder (_id INTEGER PRIMARY KEY AUTOINCREMENT, _title TEXT, _time INTEGER, _color INTEGER, _mobileNumber TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS Reminder");
        onCreate(database);
    }

    /** Every reminder, in the order of their ids. */
    public ArrayList getAllReminders() {
        ArrayList reminders = new ArrayList();
        Cursor cursor = db.query(TABLE, new String[]{"_id", "_title", "_time", "_color", "_mobileNumber"}, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                reminders.add(new ReminderItem(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return reminders;
    }
}
