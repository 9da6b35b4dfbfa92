package app.constraints2;

import app.checks.NullChecks;

import app.work.WorkLogger;

public abstract class ConstraintTrackerTag {

    public static final String TAG;

    static {
        // Class initialisation fails if the prefixed tag comes back null.
        String tag = WorkLogger.tagWithPrefix("ConstraintTracker");
        NullChecks.checkExpressionNotNull("tagWithPrefix(\"ConstraintTracker\")", tag);
        TAG = tag;
    }
}
