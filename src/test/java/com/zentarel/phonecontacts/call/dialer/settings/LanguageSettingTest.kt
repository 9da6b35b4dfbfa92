/*
 * Picks French on LanguageActivity, opened from Settings, and checks that the choice is stored as
 * the code "fr", applied to the language screen's own configuration, and applied again to a
 * NewMainActivity started afterwards. The row is found by walking the views for the exact label
 * and clicking its containing item view.
 */
package com.zentarel.phonecontacts.call.dialer.settings

import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    @Test
    fun chosenLanguageIsKeptAndApplied() {
        val settings = SettingsScreen.open()
        tap(settings, R.id.llLanguage)
        val screen = AppRunner.open(started(LanguageActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.rvLanguage)
        // The click goes to the item view holding the label, since the row takes the click; either
        // !! fails the test if the entry is not on screen.
        list.findContainingItemView(SettingsScreen.viewWithText(list, "Français")!!)!!.performClick()
        tap(screen, R.id.ivNext)

        assertEquals("fr", CallUtils.preferences.getString("selectedLangCode", null))
        assertEquals("fr", screen.resources.configuration.locales[0].language)
        // A new activity started after the choice must get the locale too, not only the screen
        // where it was made.
        val main = AppRunner.open(started(NewMainActivity::class.java))
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }
}
