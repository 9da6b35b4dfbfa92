package app.constraints2;

import app.checks.NullChecks;

import app.work.WorkLogger;

public abstract class StorageNotLowTag {

    public static final String TAG;

    static {
        // Class initialisation fails if the prefixed tag comes back null.
        String tag = WorkLogger.tagWithPrefix("StorageNotLowTracker");
        NullChecks.checkExpressionNotNull("tagWithPrefix(\"StorageNotLowTracker\")", tag);
        TAG = tag;
    }
}
