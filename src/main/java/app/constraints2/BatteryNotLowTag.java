package app.constraints2;

import app.checks.NullChecks;

import app.work.WorkLogger;

/**
 * Holds the logger tag for the battery-not-low tracker, fixed when the class loads.
 */
public abstract class BatteryNotLowTag {

    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
        // Class initialisation fails if the prefixed tag comes back null.
        NullChecks.checkExpressionNotNull("tagWithPrefix(\"BatteryNotLowTracker\")", tag);
        TAG = tag;
    }
}
