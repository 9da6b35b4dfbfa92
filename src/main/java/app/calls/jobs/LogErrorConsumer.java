/*
 * RxJava error callback shared through INSTANCE. It logs each Throwable at debug level under the
 * CallLogViewModel tag with the message "Error fetching call logs".
 */
package app.calls.jobs;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        Log.d("CallLogViewModel", "Error fetching call logs", error);
    }
}
