// Placeholder for an internal part of WorkManager (androidx.work) that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 2, the foreground update; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package foreground;

import android.content.Context;
import android.content.Intent;

import work.ForegroundDetails;

public final class ForegroundIntents {
    public static Intent startForegroundIntent(Context context, Object generationalId, ForegroundDetails details) {
        throw new UnsupportedOperationException();
    }
}
