// Placeholder for an internal part of androidx.sqlite (FrameworkSQLiteOpenHelper) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.getCachedDatabaseHelper, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.clip;

public class ClipHolder {
    public Object target;
}
