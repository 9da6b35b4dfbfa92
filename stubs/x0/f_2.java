// Placeholder for an internal part of AndroidX SQLite (the framework open helper's SQLiteOpenHelper) that the copied, unreached code in app/binding/BindingFactory.java names
// (the default branch of BindingFactory, which no constructed kind reaches); only the members it names, so that it compiles; nothing runs it.
package x0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class f_2 extends SQLiteOpenHelper {
    public f_2(Context context, String name, Object dbRef, A.d_2 callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
