/*
 * Holds one shared log tag, built once at class load by passing "BatteryNotLowTracker" to the
 * WorkManager Logger prefix helper.
 */
package app.constraints2;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

public abstract class BatteryNotLowTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tag;
    }
}
