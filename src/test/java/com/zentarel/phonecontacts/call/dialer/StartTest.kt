package com.zentarel.phonecontacts.call.dialer

import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunGoesFromSplashToLanguage() {
        val shown = AppRunner.start(maxScreens = 2).map { it.javaClass }
        assertEquals(listOf(SplashActivity::class.java, LanguageActivity::class.java), shown)
    }
}
