/*
 * Runs two first launches in a row, one with the device offline and one online with the speed test
 * aimed at a local port where nothing listens. Both must go from the splash to the language screen
 * without ever creating the consent manager, and the offline run must already stamp an ad-free
 * time.
 */
package com.zentarel.phonecontacts.call.dialer

import android.content.Context
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import com.zentarel.phonecontacts.call.dialer.testing.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** The splash on a first launch without a usable network: no consent, straight on to the language screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)

    @After
    fun clear() {
        // Sets the speed-test URL after each test to port 1 on localhost, which does not answer.
        System.setProperty("speedtest.url", "http://localhost:1/")
    }

    @Test
    fun firstLaunchOfflineOrWithAFailedSpeedTestGoesOnWithoutConsent() {
        Device.offline()
        val offline = AppRunner.start(maxScreens = 2)
        assertEquals(listOf(SplashActivity::class.java, LanguageActivity::class.java), offline.map { it.javaClass })
        assertNotEquals(0L, prefs.getLong("adFreeTime", 0L))

        // Still a first launch (the language was not chosen); online, but nothing answers the speed test.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Binding port 0 and closing the socket yields a free local port with no listener, so the
        // speed-test connection is refused.
        System.setProperty("speedtest.url", "http://127.0.0.1:$closedPort/")
        Device.online()
        val failed = AppRunner.start(maxScreens = 2)
        assertEquals(listOf(SplashActivity::class.java, LanguageActivity::class.java), failed.map { it.javaClass })
        for (splash in listOf(offline[0], failed[0])) {
            // Reading a lateinit property that was never assigned throws, which shows the consent
            // step was skipped in both runs.
            assertThrows(UninitializedPropertyAccessException::class.java) { (splash as SplashActivity).googleMobileAdsConsentManager }
        }
    }
}
