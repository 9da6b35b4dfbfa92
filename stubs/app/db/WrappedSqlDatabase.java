// Placeholder for an internal part of androidx.sqlite (FrameworkSQLiteDatabase) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.getCachedDatabaseHelper, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class WrappedSqlDatabase {
    public final SQLiteDatabase delegate;

    public WrappedSqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
