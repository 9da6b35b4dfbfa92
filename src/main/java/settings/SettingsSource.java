package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holder of the "sp_calendar" preferences: the number of the last incoming call ("number"), the
 * after-call panel setting ("isHorizontalPopup") and the reminder notification switch
 * ("CALLER_REMINDER_NOTIFICATION_SHOW"). preferences and sharedPreferences name the same file.
 */
public final class SettingsSource {
    public static final String PREFS_NAME = "sp_calendar";

    public static SettingsSource instance;
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;

    public final int kind;

    public SettingsSource(int kind) {
        this.kind = kind;
    }

    /**
     * Opens the preferences once, at process start.
     */
    public static void initialize(Context context) {
        getInstance(context);
    }

    public static synchronized SettingsSource getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsSource(14);
        }
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        if (sharedPreferences == null) {
            sharedPreferences = preferences;
        }
        return instance;
    }

    /**
     * Saves whether the after-call panel shows as the horizontal popup.
     */
    public void setHorizontalPanelVisible(boolean visible) {
        sharedPreferences.edit().putBoolean("isHorizontalPopup", visible).apply();
    }
}
