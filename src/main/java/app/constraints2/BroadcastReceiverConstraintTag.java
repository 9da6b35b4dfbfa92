/*
 * Holds one shared log tag, built once at class load by passing "BrdcstRcvrCnstrntTrckr" to the
 * WorkManager Logger prefix helper, null-checked.
 */
package app.constraints2;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

public abstract class BroadcastReceiverConstraintTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tag;
    }
}
