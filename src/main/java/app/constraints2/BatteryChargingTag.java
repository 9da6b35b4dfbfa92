package app.constraints2;

import app.checks.NullChecks;

import app.work.WorkLogger;

/**
 * Holds the logger tag for the battery charging tracker, fixed when the class loads.
 */
public abstract class BatteryChargingTag {

    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("BatteryChrgTracker");
        // Class initialisation fails if the prefixed tag comes back null.
        NullChecks.checkExpressionNotNull("tagWithPrefix(\"BatteryChrgTracker\")", tag);
        TAG = tag;
    }
}
