/*
 * Holds one shared log tag, built once at class load by passing "BatteryChrgTracker" to the
 * WorkManager Logger prefix helper.
 */
package app.constraints2;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

public abstract class BatteryChargingTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BatteryChrgTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryChrgTracker\")");
        TAG = tag;
    }
}
