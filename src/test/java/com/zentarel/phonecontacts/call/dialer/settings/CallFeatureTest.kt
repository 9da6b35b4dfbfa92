/*
 * Checks that the after-call switch on CallFeatureActivity, reached from Settings, depends on the
 * default-dialer role. Without the role a tap starts the change-default-dialer request and a
 * cancelled answer leaves the setting off; with it each tap flips the stored flag and the toggle's
 * icon. The stored flag and the resource the icon was drawn from are read back after each step.
 */
package com.zentarel.phonecontacts.call.dialer.settings

import android.app.Activity
import android.telecom.TelecomManager
import android.widget.ImageView
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import com.zentarel.phonecontacts.call.dialer.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallFeatureTest {
    /**
     * Reads the stored flag, taking false when it was never written.
     */
    private fun afterCallOn() = CallUtils.preferences.getBoolean("isAfterCallActive", false)
    /**
     * createdFromResId is the resource id the shadow drawable came from, so the on and off icons
     * compare as plain ids.
     */
    private fun icon(screen: Activity) = shadowOf((screen.findViewById<ImageView>(R.id.afterCallToggle)).drawable).createdFromResId

    @Test
    fun afterCallSwitchNeedsTheDialerRole() {
        val settings = SettingsScreen.open()
        tap(settings, R.id.llAfterCall)
        val screen = AppRunner.open(started(CallFeatureActivity::class.java))
        assertEquals(R.drawable.ic_after_call_off, icon(screen))

        // Not the default dialer: the switch asks for the role and stays off while it is refused.
        tap(screen, R.id.afterCallToggle)
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, request.intent.action)
        // The request names this app's own package as the one to become default dialer.
        assertEquals(screen.packageName, request.intent.getStringExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME))
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(false, afterCallOn())

        // With the role the switch turns the feature on, then off.
        Device.makeDefaultDialer()
        tap(screen, R.id.afterCallToggle)
        assertEquals(true, afterCallOn())
        assertEquals(R.drawable.ic_after_call_on, icon(screen))
        tap(screen, R.id.afterCallToggle)
        assertEquals(false, afterCallOn())
        assertEquals(R.drawable.ic_after_call_off, icon(screen))
    }
}
