/*
 * Sets up process-wide state at application start. onCreate opens the "contact_app_pref"
 * preferences and publishes them in CallUtils.preferences for other classes, such as the intro
 * screen's completion step. It then applies the saved night mode and language, records the
 * instance, and initialises SettingsSource. The class also supplies WorkManager's configuration
 * through Configuration.Provider.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.telecom.Call;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import app.contacts2.CallUtils;
import app.dialer.AppBaseApplication;

import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService;

import java.util.ArrayList;

import settings.SettingsSource;

public final class MyApplication extends AppBaseApplication implements Configuration.Provider {
    public static boolean isReady;
    /** Cleared when the after-call popup is dragged onto the close area. */
    public static boolean isForcibleClosing;
    /**
     * Assigned near the end of onCreate, so it is null until application startup has passed that
     * point.
     */
    public static MyApplication instance;
    public static final ArrayList sharedList = new ArrayList<>();
    public MyCustomCallService callService;
    public Call currentCall;

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = this.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Assigned before every other startup step; IntroActivity.completeIntro throws if this
        // field was never set.
        CallUtils.preferences = sharedPreferences;
        // A missing key defaults to MODE_NIGHT_NO (1). A saved 1 sets light mode and a saved 2
        // (MODE_NIGHT_YES) sets dark mode. Any other saved value, for example
        // MODE_NIGHT_FOLLOW_SYSTEM (-1), falls through the switch and leaves the default night
        // mode untouched.
        int currentAppTheme = sharedPreferences.getInt("currentAppTheme", AppCompatDelegate.MODE_NIGHT_NO);
        switch (currentAppTheme) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
        }
        String savedLanguageCode = CallUtils.getSavedLanguageCode();
        // With no saved language, the app falls back to English.
        if (savedLanguageCode == null) {
            savedLanguageCode = "en";
        }
        CallUtils.setAppLanguage(this, savedLanguageCode);
        instance = this;
        SettingsSource.initialize(this);
    }

    /**
     * WorkManager starts on demand with this configuration, when the after-call feature first queues its stats work.
     * The app runs in one process, named after the package: WorkManager runs its work there.
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
