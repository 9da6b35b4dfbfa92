/*
 * Base activity that applies the saved night mode and app language before a subclass builds its
 * screen, and again on each configuration change. attachBaseContext and both lifecycle overrides
 * read the language code from CallUtils, falling back to "en" when none is saved; onCreate and
 * onConfigurationChanged also read the "currentAppTheme" preference, default 1, into
 * AppCompatDelegate. CallUtils.preferences must be set before onCreate or onConfigurationChanged
 * runs, or they throw an uninitialized-property exception.
 */
package app.dialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import app.contacts2.CallUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocalizedBaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        // The base context is attached first so that this activity is a working Context by the
        // time setAppLanguage receives it.
        super.attachBaseContext(context);
        String savedLanguageCode = CallUtils.getSavedLanguageCode();
        if (savedLanguageCode == null) {
            savedLanguageCode = "en";
        }
        CallUtils.setAppLanguage(this, savedLanguageCode);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        SharedPreferences sharedPreferences = CallUtils.preferences;
        if (sharedPreferences != null) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(sharedPreferences.getInt("currentAppTheme", 1));
            // Applies the night mode just set to this activity's delegate before the language is
            // reset.
            getDelegate().applyDayNight();
            String savedLanguageCode = CallUtils.getSavedLanguageCode();
            if (savedLanguageCode == null) {
                savedLanguageCode = "en";
            }
            CallUtils.setAppLanguage(this, savedLanguageCode);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        SharedPreferences sharedPreferences = CallUtils.preferences;
        if (sharedPreferences != null) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(sharedPreferences.getInt("currentAppTheme", 1));
            getDelegate().applyDayNight();
            String savedLanguageCode = CallUtils.getSavedLanguageCode();
            if (savedLanguageCode == null) {
                savedLanguageCode = "en";
            }
            CallUtils.setAppLanguage(this, savedLanguageCode);
            // super.onCreate runs only after night mode and language are applied, so views a
            // subclass inflates afterwards pick them up.
            super.onCreate(bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }
}
