package com.zentarel.phonecontacts.call.dialer.settings

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.ThemeSetActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    /**
     * AppCompat recreates every activity it still knows of when the night mode changes; those are process-wide and
     * include the never-destroyed screens of earlier tests, which must not be recreated here. After the test the
     * mode goes back to the app's default, so that later tests don't recreate this one's screens.
     */
    private fun forgetEarlierScreens() {
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (field.get(null) as MutableCollection<*>).clear()
    }

    @Before
    fun before() = forgetEarlierScreens()

    @After
    fun after() {
        forgetEarlierScreens()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun isNight(activity: android.app.Activity) =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun darkThemeIsKeptAppliedAtOnceAndAtTheNextStart() {
        val settings = SettingsScreen.open()
        tap(settings, R.id.llTheme)
        val theme = AppRunner.open(started(ThemeSetActivity::class.java))
        tap(theme, R.id.rbDark)
        tap(theme, R.id.tvApply)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, CallUtils.preferences.getInt("currentAppTheme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val main = AppRunner.open(started(NewMainActivity::class.java))
        assertEquals(true, isNight(main))

        // The next start: the stored choice, not the process's mode, decides.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        assertEquals(true, isNight(AppRunner.start(maxScreens = 2).last()))
    }
}
