/*
 * Checks how the call screen's status text, timer, hold controls and incoming panel follow calls
 * as Telecom moves them between dialing, active, holding, ringing and disconnected. Each test adds
 * calls to the Telecom fake and opens the screen with openScreen. It then pushes state changes
 * with update and runs Telecom.idle, so the app's main-looper and background work has caught up
 * before the asserts. sent() lists the adapter requests the screen made, so an empty list means a
 * press reached no call.
 */
package com.zentarel.phonecontacts.call.dialer.calls

import android.telecom.Call
import android.view.View
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the call screen follows the states that Telecom reports for its calls. */
@RunWith(RobolectricTestRunner::class)
class CallStateTest {
    private lateinit var telecom: Telecom

    @Before
    fun setUp() {
        Providers.install()
        Device.grantAll()
        Device.makeDefaultDialer()
        // Created last in setUp: its constructor builds MyCustomCallService and replaces the
        // default uncaught-exception handler, which close puts back.
        telecom = Telecom()
    }

    /**
     * Destroys the screen, then fails the test if any app thread threw while it ran.
     */
    @After
    fun tearDown() = telecom.close()

    @Test
    fun dialingShowsCallingThenActiveStartsTheTimer() {
        telecom.add("c1", "5550000", Call.STATE_DIALING)
        val b = telecom.openScreen().binding
        assertEquals("Calling…", b.tvCallStatus.text.toString())
        // While dialing, hold is dimmed to half alpha, and the click below must send nothing, as
        // the empty sent() at the end shows.
        assertEquals(0.5f, b.tvHoldCall.alpha)
        b.tvHoldCall.performClick()
        telecom.update("c1", "5550000", Call.STATE_ACTIVE)
        // Runs 600 ms of looper and real time by default, so the screen has handled the state
        // change before it is read.
        Telecom.idle()
        assertEquals("", b.tvCallStatus.text.toString())
        assertEquals(View.VISIBLE to 1f, b.tvCallTimer.visibility to b.tvHoldCall.alpha)
        assertTrue(telecom.sent().isEmpty())
    }

    @Test
    fun heldCallShowsOnHoldAndHoldResumesIt() {
        telecom.add("c1", "5550000", Call.STATE_ACTIVE)
        val b = telecom.openScreen().binding
        telecom.update("c1", "5550000", Call.STATE_HOLDING)
        Telecom.idle()
        assertEquals("On hold", b.tvCallStatus.text.toString())
        assertEquals(View.GONE, b.layoutHoldDetail.visibility)
        b.tvHoldCall.performClick()
        // The call is already held, so the same hold button now asks Telecom to unhold it.
        assertEquals(listOf("unholdCall c1"), telecom.sent())
    }

    @Test
    fun secondCallRingsOverTheFirstAndWaitsInTheHoldBar() {
        telecom.add("c1", "5550000", Call.STATE_ACTIVE)
        val screen = telecom.openScreen()
        telecom.add("c2", "5551234", Call.STATE_RINGING)
        // The ringing call starts the screen again; openScreen hands that intent to the screen
        // already open, so the binding taken above still applies.
        telecom.openScreen()
        val b = screen.binding
        assertEquals(View.VISIBLE, b.layoutIncomingCall.visibility)
        swipeUp(b.ivDeclineCall)
        // Arguments are recorded as strings: false for no reject message, null for its text.
        assertEquals(listOf("rejectCall c2 false null"), telecom.sent())
        telecom.update("c1", "5550000", Call.STATE_HOLDING)
        telecom.update("c2", "5551234", Call.STATE_ACTIVE)
        Telecom.idle()
        assertEquals(View.GONE, b.layoutIncomingCall.visibility)
        assertEquals(View.VISIBLE to "5550000", b.layoutHoldDetail.visibility to b.tvHoldName.text.toString())
        b.tvResumeCall.performClick()
        assertEquals("unholdCall c1", telecom.sent().last())
    }

    @Test
    fun disconnectedCallClosesTheScreenOnlyWhenNoCallIsLeft() {
        telecom.add("c1", "5550000", Call.STATE_HOLDING)
        telecom.add("c2", "5551234", Call.STATE_ACTIVE)
        val screen = telecom.openScreen()
        telecom.update("c2", "5551234", Call.STATE_DISCONNECTED)
        // Runs 1200 ms ahead so that any delayed work after the disconnect has run before the
        // checks.
        Telecom.idle(1200)
        assertFalse(screen.isFinishing)
        // c1 is still held, so the screen stays open and exactly one notification remains.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        telecom.update("c1", "5550000", Call.STATE_DISCONNECTED)
        Telecom.idle(1200)
        assertTrue(screen.isFinishing)
        // Mapping to channel and title makes a failure show which notifications were left behind.
        assertEquals(listOf<String>(), shadowOf(notifications).allNotifications.map { "${it.channelId} ${it.extras.getString("android.title")}" })
    }
}
