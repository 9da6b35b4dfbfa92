/*
 * Robolectric tests of the language screen, driven through AppRunner with the device set offline
 * before each test. The first test runs a fresh launch under a French locale, picks Spanish and
 * checks what Next saves and that the next launch skips to the main screen with the ad-free time
 * unchanged. The other two check the English fallback for an unlisted locale and a later visit
 * that starts from a saved choice.
 */
package com.zentarel.phonecontacts.call.dialer

import android.content.Context
import android.content.Intent
import android.view.View
import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel
import com.zentarel.phonecontacts.call.dialer.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The language screen: which language is preselected, and what Next saves and opens. */
@RunWith(RobolectricTestRunner::class)
class LanguageChoiceTest {
    /**
     * A getter, so each read asks the current application for the preference file the app itself
     * writes.
     */
    private val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)

    /**
     * The language codes of the rows marked selected; a single-element list means exactly one row
     * is selected.
     */
    private fun LanguageActivity.selected() = adapter.currentList.map { it as LanguageModel }.filter { it.isSelected }.map { it.langCode }

    @Before
    fun offline() = Device.offline()

    @Test
    @Config(qualifiers = "fr")
    fun firstRunPreselectsTheSystemLanguageAndNextSavesTheChosenOne() {
        // maxScreens = 2 stops after the splash and the screen it opens, which on a first run is
        // the language screen.
        val language = AppRunner.start(maxScreens = 2).last() as LanguageActivity
        assertEquals(listOf("fr"), language.selected())
        // The system language is moved to the top as well as preselected.
        assertEquals("fr", (language.adapter.currentList.first() as LanguageModel).langCode)
        // Hidden on a first run, unlike the later visit below, where it is visible.
        assertEquals(View.GONE, language.binding.backIcon.visibility)

        val spanish = language.adapter.currentList.indexOfFirst { (it as LanguageModel).langCode == "es" }
        language.binding.recyclerView.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        // The click's list update can be posted, so the looper runs before selected() reads the
        // adapter.
        AppRunner.settle(Duration.ofMillis(500))
        assertEquals(listOf("es"), language.selected())
        assertTrue(AppRunner.tap(language.binding.nextIcon) is IntroActivity)
        assertEquals("es", prefs.getString("selectedLangCode", null))
        assertTrue(prefs.getBoolean("isLanguageLaunched", false))
        assertFalse(prefs.getBoolean("isFirstTimeLaunch", true))

        // Left during the intro, the app is launched again: a later launch, straight to the main screen, the first
        // launch's ad-free time kept.
        val adFreeTime = prefs.getLong("adFreeTime", 0L)
        // The saved flags now mark a later launch, so the splash goes straight to the main screen.
        assertEquals(listOf(SplashActivity::class.java, NewMainActivity::class.java), AppRunner.start(maxScreens = 2).map { it.javaClass })
        assertEquals(adFreeTime, prefs.getLong("adFreeTime", 0L))
    }

    @Test
    @Config(qualifiers = "ja")
    fun systemLanguageNotListedFallsBackToEnglish() {
        val language = AppRunner.start(maxScreens = 2).last() as LanguageActivity
        // Japanese is not among the listed codes, so English is the one selected.
        assertEquals(listOf("en"), language.selected())
    }

    @Test
    @Config(qualifiers = "fr")
    fun laterVisitShowsTheSavedLanguageAndNextGoesStraightToMain() {
        // commit() writes synchronously, so the activity opened next already sees a returning user
        // with Spanish saved.
        prefs.edit().putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true)
            .putBoolean("isIntroLaunched", true).putString("selectedLangCode", "es").commit()
        // Opened directly, with the returning user's preferences already in place.
        val language = AppRunner.open(Intent(AppRunner.app, LanguageActivity::class.java)) as LanguageActivity
        assertEquals(listOf("es"), language.selected())
        assertEquals(View.VISIBLE, language.binding.backIcon.visibility)
        assertTrue(AppRunner.tap(language.binding.nextIcon) is NewMainActivity)
    }
}
