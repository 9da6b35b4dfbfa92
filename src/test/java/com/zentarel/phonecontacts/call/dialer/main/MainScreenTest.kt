/*
 * Exercises the main screen on a later run: switching tabs, searching, recreation, the back-press
 * chain with the rating sheet, and the ad-driven after-call prompt. Before each test the ad state,
 * the static rating flag and the providers are reset, and the first-run flags are written so that
 * startMain lands on NewMainActivity. The helpers idle the main looper after each click or back
 * press so the UI settles. The rating checks come from the latest shown dialog, and the results
 * are read back from shared preferences, toasts and logs.
 */
package com.zentarel.phonecontacts.call.dialer.main

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import app.dialer.dialogs.ContactDialog
import app.dialer.dialogs.StarRatingDialog
import app.dialer.ui.CallLogFragment
import app.dialer.ui.ContactFragment
import app.dialer.ui.FavoriteFragment
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.ads.Ads
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The main screen (NewMainActivity), reached from the launcher on a later run: its three pages
 * switched by the bottom navigation, the search bar, the dialer button, the back sequence with
 * the rating sheet, and the after-call prompt that follows the main interstitial.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A getter, so each use fetches the preferences from whichever application instance is
     * current.
     */
    private val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)

    @Before
    fun laterRun() {
        Ads.reset()
        NewMainActivity.ratingDialogShown = false // a static of the process: each test is a new process
        Providers.install()
        prefs.edit().putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true).commit()
    }

    @After
    fun processEnds() = Ads.reset()

    private fun startMain() = AppRunner.start(maxScreens = 2).last() as NewMainActivity
    /**
     * Each step idles 500 ms by default, enough for posted UI work to run.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun texts(activity: Activity) = texts(activity.window.decorView)
    private fun texts(view: View) = mutableListOf<String>().also { AppRunner.visibleTexts(view, it) }
    private fun back(main: NewMainActivity) = main.onBackPressedDispatcher.onBackPressed().also { idle() }
    /**
     * Clicks the view behind bottom-navigation item [index], then idles so the pager and
     * searchFragment follow.
     */
    private fun tapTab(main: NewMainActivity, index: Int) {
        main.binding.bottomNav.findViewById<View>(main.binding.bottomNav.menu.getItem(index).itemId).performClick()
        idle()
    }
    /**
     * Returns null unless the newest dialog is a StarRatingDialog that is still showing, so a
     * dismissed sheet reads as absent.
     */
    private fun shownRatingSheet() = (ShadowDialog.getLatestDialog() as? StarRatingDialog)?.takeIf { it.isShowing }

    @Test
    fun tabsSwitchTheirOwnPagesSearchReachesThePageShownAndTheDialerOpens() {
        Device.grantAll()
        Device.makeDefaultDialer()
        Providers.addContact("Ann Lee", listOf("5550101"))
        Providers.addContact("Bob Stone", listOf("5550202"), starred = true)
        Providers.addCall("5550101")
        Providers.addCall("5550303")
        val main = startMain()
        // The main screen opens on page 1, the Recents page.
        assertEquals(1, main.binding.viewPager.currentItem)
        // Tab indices 0, 1 and 2 map to the contacts, call-log and favourites fragments, and
        // searchFragment must follow the page shown.
        listOf(ContactFragment::class.java, CallLogFragment::class.java, FavoriteFragment::class.java).forEachIndexed { page, fragment ->
            tapTab(main, page)
            assertEquals(page, main.binding.viewPager.currentItem)
            assertTrue(fragment.isInstance(main.searchFragment))
            AppRunner.print(main)
        }
        tapTab(main, 0)
        // Search filters whichever page is current: on contacts it matches by name, and on Recents
        // by part of the number.
        main.binding.searchView.performClick()
        main.binding.searchView.setText("Ann")
        // The filter applies asynchronously, so the test waits for the other entry to disappear.
        waitUntil { !texts(main).contains("Bob Stone") }
        assertTrue(texts(main).contains("Ann Lee"))
        assertFalse(texts(main).contains("Bob Stone"))
        tapTab(main, 1)
        main.binding.searchView.performClick()
        main.binding.searchView.setText("0303")
        waitUntil { !texts(main).contains("5550101") }
        AppRunner.print(main)
        assertTrue(texts(main).contains("5550303"))
        assertFalse(texts(main).contains("5550101"))

        tapTab(main, 2)
        // The controller is typed as NewMainActivity to recreate it; the cast holds because this
        // activity came from that controller.
        @Suppress("UNCHECKED_CAST")
        val controller = AppRunner.screens.first { it.get() === main } as ActivityController<NewMainActivity>
        // Recreation goes through saved state, and the pager must come back on page 2.
        val restored = controller.recreate().get()
        idle()
        assertEquals(2, restored.binding.viewPager.currentItem)

        // The sopBack view opens the dialer screen.
        assertTrue(AppRunner.tap(restored.binding.sopBack) is DialerActivity)
    }

    @Test
    fun backLeavesSelectionThenSearchThenGoesToRecentsThenOffersRatingOnceThenExitsOnTheSecondPress() {
        Device.grantAll()
        Providers.addContact("Ann Lee", listOf("5550101"))
        val main = startMain()
        tapTab(main, 0)
        val contacts = main.searchFragment as ContactFragment
        val list = contacts.binding.rvContactList
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Ann Lee" in texts(it) }.performLongClick()
        idle()
        assertEquals(View.VISIBLE, contacts.binding.multiSelectionOptionFlow.visibility)
        // The first back clears the selection, and the next closes the open search.
        back(main)
        assertEquals(View.GONE, contacts.binding.multiSelectionOptionFlow.visibility)
        main.binding.searchView.performClick()
        back(main)
        assertFalse(main.searchOpen)
        assertEquals(0, main.binding.viewPager.currentItem)
        // Back from the contacts page goes to Recents (page 1) instead of leaving.
        back(main)
        assertEquals(1, main.binding.viewPager.currentItem)
        // Back on Recents shows the rating sheet the first time, because ratingDialogShown is
        // still false.
        back(main)
        val sheet = shownRatingSheet()!!
        sheet.onBackPressed()
        idle()
        // With the sheet already shown once, back only shows the exit toast; the activity finishes
        // only on the press after it.
        back(main)
        assertNull(shownRatingSheet())
        assertEquals("Click Again To Exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        back(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun ratingOfFourOrFiveGoesToPlayReviewFewerThankAndAreNotAskedAgainMaybeLaterExits() {
        // Submitting without touching a star takes the Play review path, seen through the PlayCore
        // log, and leaves hasAppGotRating false so the app may ask again.
        back(startMain())
        val five = shownRatingSheet()!!
        five.binding.submitButton.performClick()
        idle()
        assertFalse(five.isShowing)
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
        assertFalse(prefs.getBoolean("hasAppGotRating", false))

        // The flag is static, so it is cleared by hand to stand in for a new run.
        NewMainActivity.ratingDialogShown = false
        back(startMain())
        val three = shownRatingSheet()!!
        // A three-star rating gives the thanks toast and sets hasAppGotRating.
        three.binding.starThree.performClick()
        three.binding.submitButton.performClick()
        idle()
        assertFalse(three.isShowing)
        assertEquals("Thanks For Rating !!", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("hasAppGotRating", false))

        NewMainActivity.ratingDialogShown = false
        back(startMain())
        // Once hasAppGotRating is true, back no longer offers the sheet.
        assertNull(shownRatingSheet())

        NewMainActivity.ratingDialogShown = false
        prefs.edit().putBoolean("hasAppGotRating", false).commit()
        val main = startMain()
        back(main)
        // closeButton dismisses the sheet and finishes the activity.
        shownRatingSheet()!!.binding.closeButton.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun afterTwoAdFreeDaysTheMainInterstitialLeadsToTheAfterCallPromptWhichSavesTheAnswer() {
        Device.online()
        Device.makeDefaultDialer()

        // Each start resets ads, serves a config with ads on and a main interstitial unit, sets
        // adFreeTime, and settles for three seconds.
        fun startWithAdsUninitialised(adFreeTime: Long): NewMainActivity {
            Ads.reset()
            Ads.serve("""{"adsStatus": true, "interstitialOnCreate": "unit/main"}""")
            prefs.edit().putLong("adFreeTime", adFreeTime).commit()
            return startMain().also { AppRunner.settle(Duration.ofSeconds(3)) }
        }
        val day = 86_400_000L
        // adFreeTime one day ago leaves no timer and no after-call prompt.
        val adFree = startWithAdsUninitialised(System.currentTimeMillis() - day)
        assertNull(adFree.timer)
        assertFalse(ShadowDialog.getLatestDialog() is ContactDialog)

        // Three days past adFreeTime, the interstitial path ends in the ContactDialog prompt.
        startWithAdsUninitialised(System.currentTimeMillis() - 3 * day)
        val prompt = ShadowDialog.getLatestDialog() as ContactDialog
        assertTrue(prompt.isShowing)
        // minimizeStatusLl accepts the prompt, which closes and stores both isAfterCallActive and
        // hasAskedForAfterCall.
        prompt.findViewById<View>(R.id.minimizeStatusLl).performClick()
        assertFalse(prompt.isShowing)
        assertTrue(prefs.getBoolean("isAfterCallActive", false))
        assertTrue(prefs.getBoolean("hasAskedForAfterCall", false))
    }

    @Test
    fun withNoInterstitialLoadedTheAfterCallPromptComesWhenTheWaitForItEnds() {
        Device.online()
        Device.makeDefaultDialer()
        // With ads turned off nothing loads, yet the prompt still appears once the three-second
        // settle passes.
        Ads.serve("""{"adsStatus": false}""")
        prefs.edit().putLong("adFreeTime", System.currentTimeMillis() - 3 * 86_400_000L).commit()
        startMain().also { AppRunner.settle(Duration.ofSeconds(3)) }
        assertTrue((ShadowDialog.getLatestDialog() as ContactDialog).isShowing)
    }
}
