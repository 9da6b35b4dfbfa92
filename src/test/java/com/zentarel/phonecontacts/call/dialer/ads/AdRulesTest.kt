/*
 * Robolectric tests of the ad rules: the two-day ad-free window, the back-press native ad and the
 * interstitial caps, the app-open ad's age limit and excluded screens, and where native rows go in
 * the lists. Each test starts from Ads.reset() with the device online and mostly seeds the ads
 * settings with Ads.store. It then drives screens through AppRunner and the main looper. The
 * static fields on AdsManager and AdManager are set directly to reach each branch, and are reset
 * again after the test.
 */
package com.zentarel.phonecontacts.call.dialer.ads

import android.app.Activity
import android.os.Looper
import android.provider.CallLog
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads3.AdManager
import app.ads3.AdsManager
import app.ads3.AppOpenAdHolder
import app.contacts2.CallUtils
import app.dialer.AppBaseApplication
import app.dialer.LocalizedBaseActivity
import app.dialer.adapters.SharedInstance
import app.dialer.dialogs.ContactDialog
import app.dialer.ui.CallLogFragment
import app.dialer.ui.ContactFragment
import com.google.android.gms.ads.nativead.NativeAdView
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.FullScreenNativeBinding
import java.time.Duration

/** The rules that decide when and where an ad shows. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    private val now get() = System.currentTimeMillis()
    /**
     * One hour in milliseconds, used for the time offsets below.
     */
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        Ads.reset()
        Device.online()
    }

    @After
    fun tearDown() = Ads.reset()

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun mainInterstitialWaitsTwoDaysFromTheFirstLaunch() {
        // An adFreeTime of 0 is not active; 47 hours ago is inside the two-day window, and 49
        // hours ago is past it.
        for ((firstLaunch, adFree) in listOf(0L to false, now - 47 * hour to true, now - 49 * hour to false)) {
            Ads.prefs.edit().putLong("adFreeTime", firstLaunch).commit()
            assertEquals(adFree, CallUtils.isAdFreeActive())
        }
        Ads.store(Ads.config())
        // The first launch was a day ago, so the main screen opens inside the ad-free window.
        Ads.returningUser(daysAgo = 1)
        val main = AppRunner.open(AppRunner.launcherIntent().setClassName(AppRunner.app, NewMainActivity::class.java.name)) as NewMainActivity
        AppRunner.settle(Duration.ofSeconds(3))
        // Loaded, but no timer shows it within the window.
        assertNull(main.timer)
        assertNotNull(AdManager.pendingInterstitialAd)
    }

    @Test
    fun backAdComesAfterThreeBackPressesAndOncePerDay() {
        Ads.store(Ads.config())
        val history = Ads.intent("activities.UpdatedHistoryActivity").putExtra("callLogItem", CallLogItem(id = "1", number = "5550100"))
        // Each call opens a fresh history screen for the same call item and presses back once.
        fun back(): Activity = AppRunner.open(history).also {
            (it as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            idle()
        }
        // Two presses take the count from 2 to 4: the first is still too few, and the second is
        // held back by an ad shown 23 hours ago. The third press, 25 hours after that ad, shows it
        // and resets the count to 0.
        AdsManager.retryCount = 2
        assertTrue(back().isFinishing)
        Ads.prefs.edit().putLong("lastAdShownTime", now - 23 * hour).commit()
        assertTrue(back().isFinishing)
        assertEquals(4, AdsManager.retryCount)
        // A day after the last one: the full-screen native ad (no interstitial is loaded); closing it leaves.
        Ads.prefs.edit().putLong("lastAdShownTime", now - 25 * hour).commit()
        val screen = back()
        assertFalse(screen.isFinishing)
        assertEquals(0, AdsManager.retryCount)
        val dialog = ShadowDialog.getLatestDialog() as ContactDialog
        assertNotNull(Ads.find<NativeAdView>((dialog.binding as FullScreenNativeBinding).nativeAdContainer))
        val closed = System.currentTimeMillis()
        CallUtils.lastActionTime = 0
        (dialog.binding as FullScreenNativeBinding).closeIv.performClick()
        idle()
        assertTrue(screen.isFinishing)
        // Closing stamps lastAdShownTime with the close time, which starts the next one-day wait.
        assertTrue(Ads.prefs.getLong("lastAdShownTime", 0) >= closed)
    }

    @Test
    fun backInterstitialIsCappedByClicksIntervalAndSession() {
        Ads.store(Ads.config("adsClick" to 2, "interInterval" to 30, "interPrSession" to 2))
        val screen = AppRunner.open(Ads.intent("activities.SettingsActivity")) as LocalizedBaseActivity
        // Counts every onAdFinished call, whether an ad showed or not.
        var wentOn = 0
        val holder = object : AppOpenAdHolder { override fun onAdFinished() { wentOn++ } }
        /** Presses back; true when the interstitial showed (its dismissal stamps lastLoadTime). */
        fun press(): Boolean {
            val before = AdManager.lastLoadTime
            AdsManager.showBackInterstitial(screen, holder)
            AppRunner.settle(Duration.ofSeconds(2))
            return AdManager.lastLoadTime != before
        }
        // The first press raises the count to 2, so the second press passes the click check and
        // only then starts a load.
        AdsManager.adClickCount = 1
        assertFalse(press())                              // 1 < adsClick: no ad, no load
        assertEquals(0, AdsManager.interstitialCount)
        assertFalse(press())                              // no ad held yet: the first load starts
        assertNotNull(AdManager.interstitialAd)
        AdManager.lastLoadTime = now - 10_000
        assertFalse(press())                              // within interInterval (30 s)
        AdManager.lastLoadTime = now - 31_000
        assertTrue(press())                               // shown; the dismissal loads the next one
        assertEquals(0, AdsManager.adClickCount)
        // Two loads so far: the one the second press started and the one the dismissal started.
        assertEquals(2, AdsManager.interstitialCount)
        // The show reset the count to 0, so it is raised again to pass the click check.
        AdsManager.adClickCount = 2
        AdManager.lastLoadTime = now - 31_000
        assertTrue(press())                               // interPrSession (2) reached: no further load
        // With the session cap reached, no new ad is loaded after this dismissal.
        assertNull(AdManager.interstitialAd)
        // All five presses ended in onAdFinished, with or without an ad.
        assertEquals(5, wentOn)
    }

    @Test
    fun appOpenAdIsValidFourHoursAndNotShownOverItsExcludedScreens() {
        Ads.store(Ads.config())
        val appOpen = AppBaseApplication.instance.adLifecycleObserver
        val screen = AppRunner.open(Ads.intent("activities.SettingsActivity"))
        // Loads an ad, then backdates its load time; idle() lets the load finish before the time
        // is overwritten.
        fun loadedAt(time: Long) {
            appOpen.loadAppOpenAd(screen, "unit/googleAppOpenResume")
            idle()
            appOpen.loadTime = time
        }
        /** The app comes back to the foreground; true when the ad showed (dismissed, it is dropped). */
        fun foreground(): Boolean {
            appOpen.onStart(ProcessLifecycleOwner.get())
            idle()
            return appOpen.appOpenAd == null
        }
        // One minute short of four hours still counts as fresh and shows; exactly four hours old
        // does not.
        loadedAt(now - 4 * hour + 60_000)
        assertTrue(foreground())
        loadedAt(now - 4 * hour)
        assertFalse(foreground())
        // From here on the ad is fresh, so only the screen rules and flags decide.
        appOpen.loadTime = now
        for (excluded in listOf(SplashActivity::class.java, LanguageActivity::class.java, CallerInfoActivity::class.java, CallScreenActivity::class.java)) {
            // Reporting each excluded screen as started makes it the current one when the app
            // returns to the foreground.
            appOpen.onActivityStarted(Robolectric.buildActivity(excluded).get())
            assertFalse(excluded.simpleName, foreground())
        }
        // Back on an allowed screen before the flag checks.
        appOpen.onActivityStarted(screen)
        // appOpenAdShown and adLoadingFlag hold back one return each; adsChecked (a full-screen ad up) every one.
        AdsManager.appOpenAdShown = true
        assertFalse(foreground())
        AdsManager.adLoadingFlag = true
        assertFalse(foreground())
        AdsManager.adsChecked = true
        assertFalse(foreground())
        assertFalse(foreground())
        AdsManager.adsChecked = false
        // With adsChecked cleared and the other two flags used up, the ad shows again.
        assertTrue(foreground())
    }

    @Test
    fun nativeAdsSitBeforeEveryNthContactAndRecentRow() {
        // Contacts and call-log content, permissions and the default-dialer role let both lists
        // load.
        Providers.install()
        Device.grantAll()
        Device.makeDefaultDialer()
        // A native row after every third contact row and every second call row.
        Ads.store(Ads.config("contactAdPosition" to 3, "recentAdPosition" to 2))
        Ads.returningUser(daysAgo = 0)
        AdsManager.adInitialized = true
        // Five contacts with numbers 5550100 to 5550104, and five incoming calls from 5550201 to
        // 5550205, each a minute older than the last, so 5550201 comes first.
        listOf("Ann", "Bob", "Cid", "Dan", "Eve").forEachIndexed { i, name -> Providers.addContact(name, listOf("555010$i")) }
        for (i in 1..5) Providers.addCall("555020$i", CallLog.Calls.INCOMING_TYPE, now - i * 60_000L)
        val main = AppRunner.open(AppRunner.launcherIntent().setClassName(AppRunner.app, NewMainActivity::class.java.name)) as NewMainActivity
        AppRunner.settle(Duration.ofSeconds(2))
        // The shared marker object shows as "ad", call rows show by number, and all other rows,
        // headers included, show by ContactDetails name.
        fun rows(list: List<Any>) = list.map { if (it === SharedInstance.INSTANCE) "ad" else (it as? CallLogItem)?.number ?: (it as ContactDetails).name }

        val recents = main.supportFragmentManager.fragments.filterIsInstance<CallLogFragment>().single()
        // Ads follow calls two and four; none comes after the last call, which is alone.
        assertEquals(listOf("5550201", "5550202", "ad", "5550203", "5550204", "ad", "5550205"), rows(recents.adapter.currentList))
        // Position 2 is the first ad row, and its item view holds a native ad view.
        assertNotNull(Ads.find<NativeAdView>(recents.viewBinding.recentList.findViewHolderForAdapterPosition(2)!!.itemView))
        // The contacts list is on page 0; settling afterwards lets it load.
        main.binding.viewPager.setCurrentItem(0, false)
        AppRunner.settle(Duration.ofSeconds(2))
        val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        // Letter headers count as rows, so an ad falls after every third row: header, contact,
        // header, then the ad.
        assertEquals(listOf("A", "Ann", "B", "ad", "Bob", "C", "Cid", "ad", "D", "Dan", "E", "ad", "Eve"), rows(contacts.contactAdapter.currentList))
    }
}
