package app.constraints2;

import app.checks.NullChecks;

import app.work.WorkLogger;

/**
 * Holds the logger tag for the broadcast receiver constraint tracker, fixed when the class loads.
 */
public abstract class BroadcastReceiverConstraintTag {

    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        // Class initialisation fails if the prefixed tag comes back null.
        NullChecks.checkExpressionNotNull("tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")", tag);
        TAG = tag;
    }
}
