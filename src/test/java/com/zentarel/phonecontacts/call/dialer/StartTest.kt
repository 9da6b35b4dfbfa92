package com.zentarel.phonecontacts.call.dialer

import android.content.Context
import android.widget.TextView
import app.ads3.AdsManager
import com.sun.net.httpserver.HttpServer
import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import com.zentarel.phonecontacts.call.dialer.testing.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's start, as the README's start command runs it: from the launcher, online, with the speed
 * test served on this machine. The first run goes splash, language, intro, main screen; the second
 * straight from the splash to the main screen. Each screen's name and text are printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val speedTests = AtomicInteger()
    private val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)

    @Before
    fun serveSpeedTest() {
        server.createContext("/") { exchange ->
            speedTests.incrementAndGet()
            val body = ByteArray(256 * 1024)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("speedtest.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServing() {
        server.stop(0)
        System.setProperty("speedtest.url", "http://localhost:1/")
    }

    @Test
    fun firstRunGoesThroughLanguageAndIntroThenLaterRunsStraightToMain() {
        Device.online()
        AdsManager.adInitialized = false
        println("-- first run")
        val first = AppRunner.start(maxScreens = 2)
        assertEquals(listOf(SplashActivity::class.java, LanguageActivity::class.java), first.map { it.javaClass })
        // Online: the speed test ran here, a fast one led to consent, then the remote config fetch set up the ads.
        assertEquals(1, speedTests.get())
        assertTrue((first[0] as SplashActivity).googleMobileAdsConsentManager.consentInformation.canRequestAds())
        assertTrue(AdsManager.adInitialized)
        val language = first.last() as LanguageActivity
        val intro = AppRunner.tap(language.binding.nextIcon) as IntroActivity
        val next = intro.binding.nextButton as TextView
        repeat(2) {
            assertEquals(null, AppRunner.tap(next, Duration.ofMillis(500)))
            AppRunner.print(intro)
        }
        assertTrue(AppRunner.tap(next) is NewMainActivity)
        assertFalse(prefs.getBoolean("isFirstTimeLaunch", true))
        assertTrue(prefs.getBoolean("isLanguageLaunched", false) && prefs.getBoolean("isIntroLaunched", false))
        val adFreeTime = prefs.getLong("adFreeTime", 0L)
        assertNotEquals(0L, adFreeTime)

        println("-- second run")
        val second = AppRunner.start(maxScreens = 2)
        assertEquals(listOf(SplashActivity::class.java, NewMainActivity::class.java), second.map { it.javaClass })
        assertEquals(1, speedTests.get())
        assertEquals(adFreeTime, prefs.getLong("adFreeTime", 0L))
    }
}
