/*
 * Drives the app's ad and consent flows end to end under Robolectric. Each test serves or stores
 * an ads configuration through the Ads helper, starts or opens screens with AppRunner, and
 * advances the main looper. It then checks the consent status, the stored settings and which ad
 * views the screens placed. Ads.reset runs both before and after every test, so ad state left by
 * one test does not reach the next. setUp also resets the consent information and calls
 * Device.online(). The usual order is to configure ads first, then open screens, then idle or
 * settle the looper before asserting.
 */
package com.zentarel.phonecontacts.call.dialer.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads3.AdManager
import app.ads3.AdsManager
import app.calls.jobs.ImportSuccess
import app.dialer.AppBaseApplication
import app.dialer.ImportContactsFlowCollector
import app.dialer.dialogs.ContactDialog
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.zentarel.phonecontacts.call.dialer.testing.Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Ads and consent from the start, through the SDK stand-ins, with a remote config that turns ads on. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * This is a getter rather than a stored value, so every read looks up the consent information
     * against whatever AppRunner.app is at that moment.
     */
    private val consent: ConsentInformation get() = UserMessagingPlatform.getConsentInformation(AppRunner.app)

    @Before
    fun setUp() {
        Ads.reset()
        // Consent is cleared before each test, so a NOT_REQUIRED status seen later comes from that
        // test's own flow and not from a previous one.
        consent.reset()
        Device.online()
    }

    @After
    fun tearDown() = Ads.reset()

    @Test
    fun mainScreenGathersConsentFetchesTheSettingsAndShowsItsAds() {
        Ads.serve(Ads.config())
        Ads.returningUser(daysAgo = 3)
        Device.makeDefaultDialer()
        // start opens at most two screens and returns them in order; the cast fails the test
        // unless the last one is the main screen.
        val main = AppRunner.start(maxScreens = 2).last() as NewMainActivity
        AppRunner.settle(Duration.ofSeconds(2))

        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        // The exact string that was served must be the one stored under adsDataV2 in the
        // MySharedPref preferences.
        assertEquals(Ads.config(), AppRunner.app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("adsDataV2", null))
        // The timer showed the main interstitial; its dismissal let the screen go on to the after-call prompt.
        assertNull(AdManager.pendingInterstitialAd)
        // The cast fails unless the latest dialog is a ContactDialog, and the afterCallSwitch view
        // tells the after-call prompt apart from other dialogs of that class.
        val prompt = ShadowDialog.getLatestDialog() as ContactDialog
        assertTrue(prompt.isShowing && prompt.findViewById<android.view.View>(R.id.afterCallSwitch) != null)
        // The app-open ad is loaded; coming back to the app shows it (dismissed, it is dropped).
        val appOpen = AppBaseApplication.instance.adLifecycleObserver
        assertNotNull(appOpen.appOpenAd)
        // Calling onStart with the process owner plays the part of the app coming back to the
        // foreground; idling the looper lets the show and the dismissal run before the check.
        appOpen.onStart(ProcessLifecycleOwner.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(appOpen.appOpenAd)
        // The next main screen finds the settings stored and places its banner.
        main.finish()
        // The first main screen is finished before a fresh one opens, and the idle lets the banner
        // load and attach into bannerContainer before it is looked up.
        val next = AppRunner.open(Intent(AppRunner.app, NewMainActivity::class.java)) as NewMainActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(Ads.find<AdView>(next.binding.bannerContainer))
    }

    @Test
    fun firstRunGathersConsentOnTheSplashAndLoadsTheAppOpenAd() {
        // A local HTTP server on a free port (port 0 lets the system choose) answers every path
        // with 262144 zero bytes (256 × 1024).
        val speedTest = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = ByteArray(256 * 1024)
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // The property is set before start runs and points at the chosen port; the finally block
        // clears it and stops the server even when an assertion fails.
        System.setProperty("speedtest.url", "http://127.0.0.1:${speedTest.address.port}/")
        try {
            Ads.serve(Ads.config())
            // Only the screen classes are compared: a first run is expected to show the splash and
            // then the language screen, stopping at the two-screen limit.
            val shown = AppRunner.start(maxScreens = 2).map { it.javaClass }
            assertEquals(listOf(SplashActivity::class.java, LanguageActivity::class.java), shown)
            assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
            assertTrue(AdsManager.adInitialized)
            // Loaded on the splash, kept for a return to the app: neither the splash nor the language screen shows it.
            assertNotNull(AppBaseApplication.instance.adLifecycleObserver.appOpenAd)
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges to finish.
            speedTest.stop(0)
            System.clearProperty("speedtest.url")
        }
    }

    @Test
    fun adsRedirectSendsTheUserToTheOtherListing() {
        // adsRedirect names another package, and the expected store link carries that name as its
        // id query parameter.
        Ads.serve(Ads.config("adsRedirect" to "com.example.other"))
        Ads.returningUser(daysAgo = 3)
        AppRunner.open(AppRunner.launcherIntent())
        // The launcher intent is opened first. Settle returns the intent that was started within
        // two seconds, which is opened as main, and a further three-second settle yields the view
        // intent; the !! fails the test if nothing was started.
        val main = AppRunner.open(AppRunner.settle(Duration.ofSeconds(2))!!)
        val listing = AppRunner.settle(Duration.ofSeconds(3))!!
        assertEquals(Intent.ACTION_VIEW, listing.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.other"), listing.data)
        // The screen that sent the user away must also be finishing.
        assertTrue(main.isFinishing)
    }

    @Test
    fun screensPlaceTheirLoadedAdsAndSettingsRenewsConsent() {
        Ads.store(Ads.config())
        // Maps each screen's class name, as passed to Ads.intent, to the id of the container its
        // ad goes into. Banners go into bannerContainer and native ads into nativeContainer.
        val placements = mapOf(
            "activities.SettingsActivity" to "bannerContainer", "activities.BlockedNumberActivity" to "bannerContainer",
            "activities.IntroActivity" to "bannerContainer", "activities.LanguageActivity" to "nativeContainer",
            "activities.ThemeSetActivity" to "nativeContainer", "aftercall.callerInfo.CallerInfoActivity" to "nativeContainer",
        )
        val screens = placements.map { (screen, container) ->
            val activity = AppRunner.open(Ads.intent(screen).putExtra("mobile_number", "5550100"))
            shadowOf(Looper.getMainLooper()).idle()
            val placed = Ads.view(activity.window.decorView, container)
            // The screen name is the failure message. A bannerContainer must hold an AdView, and
            // any other container must hold a NativeAdView.
            assertNotNull(screen, if (container == "bannerContainer") Ads.find<AdView>(placed) else Ads.find<NativeAdView>(placed))
            activity
        }
        // Settings' privacy row asks for the consent information again.
        Ads.view(screens.first().window.decorView, "llPrivacySettings").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
    }

    @Test
    fun aNativeAdThatFailsGivesWayToAMediumRectangle() {
        Ads.store(Ads.config())
        // Making the language screen's native unit fail forces the fallback. The container must
        // then hold the AdView that AdManager keeps under LanguageActivityMR, and no native view.
        AdsStandIn.failingUnits += "unit/googleNativeLanguage"
        val language = AppRunner.open(Ads.intent("activities.LanguageActivity"))
        shadowOf(Looper.getMainLooper()).idle()
        val container = Ads.view(language.window.decorView, "nativeContainer") as FrameLayout
        assertEquals(AdManager.adViewsByKey["LanguageActivityMR"], Ads.find<AdView>(container))
        assertNull(Ads.find<NativeAdView>(container))
    }

    @Test
    fun afterAnImportTheInterstitialShowsThenTheMainScreenOpens() {
        Ads.store(Ads.config())
        // The same import flow runs twice, first with loads succeeding and then with
        // AdsStandIn.failLoads set, so both paths must end on the main screen.
        for (fails in listOf(false, true)) {
            AdsStandIn.failLoads = fails
            val importer = AppRunner.open(Ads.intent("activities.ImportContactSelectorActivity")) as ImportContactSelectorActivity
            // Emitting ImportSuccess(2) through a collector bound to the importer imitates an
            // import finishing with a count of 2; runBlocking waits for emit to return.
            runBlocking { ImportContactsFlowCollector(importer, 2).emit(ImportSuccess(2)) }
            val next = AppRunner.settle(Duration.ofSeconds(3))
            // The screen went on after the ad (or its failed load), and the covering dialog went away.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(NewMainActivity::class.java.name, next?.component?.className)
            assertTrue(importer.isFinishing)
        }
    }
}
