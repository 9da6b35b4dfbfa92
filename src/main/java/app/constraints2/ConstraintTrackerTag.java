/*
 * Holds one shared log tag, built once at class load by passing "ConstraintTracker" to the
 * WorkManager Logger prefix helper.
 */
package app.constraints2;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

public abstract class ConstraintTrackerTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tag;
    }
}
