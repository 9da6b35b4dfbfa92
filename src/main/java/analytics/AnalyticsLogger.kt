package analytics

import android.os.Bundle
import android.util.Log

/**
 * The analytics connector that MultiTaskRunnable's experiment-logging branch reports assignments
 * to (a Firebase internal that cannot be had here). It logs each event. MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
interface AnalyticsLogger

class AnalyticsLoggerImpl : AnalyticsLogger {
    fun logEvent(origin: String, name: String, params: Bundle) {
        Log.d("AnalyticsLogger", "$origin $name $params")
    }
}
