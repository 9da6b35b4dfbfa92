package app.calls.jobs;

import android.util.Log;

import checks.Intrinsics;
import reactive.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkParameterNotNull("error", error);
        // Errors are only logged at debug level; nothing is rethrown.
        Log.d("CallLogViewModel", "Error fetching call logs", error);
    }
}
