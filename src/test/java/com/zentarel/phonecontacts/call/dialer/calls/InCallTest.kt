/*
 * Checks the in-call flow end to end on the Telecom fake. A call handed to MyCustomCallService
 * opens CallScreenActivity. The screen's buttons and swipes, and the notifications' actions, turn
 * into adapter requests, while audio, conference and disconnect updates come back to the screen.
 * Each test compares sent() with the exact requests expected, in order. Alice is the contact for
 * 5551234, so wherever Alice appears in place of that number, the app looked the caller up in the
 * contacts provider.
 */
package com.zentarel.phonecontacts.call.dialer.calls

import android.app.Notification
import android.telecom.Call
import android.telecom.CallAudioState
import android.view.View
import android.view.View.MeasureSpec
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The default dialer's calls: MyCustomCallService keeps them, the call screen and the notifications act on them. */
@RunWith(RobolectricTestRunner::class)
class InCallTest {
    private lateinit var telecom: Telecom

    @Before
    fun setUp() {
        Providers.install()
        Device.grantAll()
        Device.makeDefaultDialer()
        // Only 5551234 has a contact; 5550000 and 5559999 stay unnamed, which the conference list
        // check relies on.
        Providers.addContact("Alice", listOf("5551234"))
        telecom = Telecom()
    }

    @After
    fun tearDown() = telecom.close()

    @Test
    fun ringingCallOpensTheCallScreenWithTheCallerAndSwipingUpAnswersIt() {
        telecom.add("c1", "5551234", Call.STATE_RINGING)
        val screen = telecom.openScreen()
        // The number reaches the screen as the incomingNumber extra of the intent the service
        // started.
        assertEquals("5551234", screen.intent.getStringExtra("incomingNumber"))
        val b = screen.binding
        // For each label, checks both that it is shown and what it says; the name comes from the
        // contact lookup.
        assertEquals(listOf("Alice", "5551234"), listOf(b.tvCallerName, b.tvCallerNumber).map { assertTrue(it.isShown); it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.layoutIncomingCall.visibility, b.layoutCallControls.visibility))
        // This notification may appear only after the app's own threads run, so the test polls for
        // it for up to 5 s.
        val incoming = Telecom.awaitValue { shadowOf(notifications).getNotification(4242) }
        assertEquals("Alice", incoming.extras.getString(Notification.EXTRA_TITLE))
        // The channel's vibration pattern must be exactly two 500 ms steps.
        assertEquals(listOf(500L, 500L), notifications.getNotificationChannel(incoming.channelId).vibrationPattern.toList())
        assertEquals(CallScreenActivity::class.java.name, shadowOf(incoming.fullScreenIntent).savedIntent.component!!.className)
        swipeUp(b.ivAnswerCall)
        // The trailing 0 is the video state passed to answerCall, meaning an audio-only answer.
        assertEquals(listOf("answerCall c1 0"), telecom.sent())
    }

    @Test
    fun ongoingCallControlsReachTheCallAndTheAudioState() {
        telecom.add("c1", "5551234", Call.STATE_ACTIVE)
        val b = telecom.openScreen().binding
        // Resume with no call on hold unholds nothing.
        b.tvResumeCall.performClick()
        b.tvMuteCall.performClick()
        b.tvSpeakerCall.performClick()
        // Mute and speaker land in the shadow service's audio state; the final sent() list shows
        // that neither went to the adapter.
        assertEquals(true to CallAudioState.ROUTE_SPEAKER, telecom.service.callAudioState.let { it.isMuted to it.route })
        // The service reports the new state back as Telecom would, and only then does the speaker
        // button show as selected.
        telecom.service.onCallAudioStateChanged(telecom.service.callAudioState)
        Telecom.idle()
        assertTrue(b.tvSpeakerCall.isSelected)
        b.tvSpeakerCall.performClick()
        // A second speaker press routes audio back to the earpiece.
        assertEquals(CallAudioState.ROUTE_EARPIECE, telecom.service.callAudioState.route)
        b.tvHoldCall.performClick()
        b.tvKeypad.performClick()
        assertEquals(View.VISIBLE, b.dialpadLayout.visibility)
        (0 until b.dialpadGrid.childCount).map { b.dialpadGrid.getChildAt(it) as android.widget.TextView }.first { it.text == "5" }.performClick()
        // The pressed digit appears in the DTMF field and is played as a tone on the call.
        assertEquals("5", b.tvDtmfDigits.text.toString())
        b.tvAddCall.performClick()
        // Add call opens the dialer to place another call.
        assertEquals(DialerActivity::class.java.name, shadowOf(AppRunner.app).nextStartedActivity.component!!.className)
        b.ivEndCall.performClick()
        Telecom.idle()
        // The tone's stop is recorded after the disconnect.
        assertEquals(listOf("holdCall c1", "playDtmfTone c1 5", "disconnectCall c1", "stopDtmfTone c1"), telecom.sent())
    }

    @Test
    fun mergeMakesAConferenceWhoseListHangsUpOneLeg() {
        telecom.add("c1", "5550000", Call.STATE_HOLDING)
        telecom.add("c2", "5551234", Call.STATE_ACTIVE)
        // c2 can merge with c1 only once Telecom lists c1 as conferenceable; add alone sets no
        // such list.
        telecom.update("c2", "5551234", Call.STATE_ACTIVE, conferenceable = listOf("c1"))
        val screen = telecom.openScreen()
        screen.binding.tvMergeCall.performClick()
        // Merge asks Telecom to conference the active call with the call it can merge with, active
        // call first.
        assertEquals(listOf("conference c2 c1"), telecom.sent())
        // Telecom's reply to the merge is replayed by hand: a conference call with both calls as
        // children, each child naming it as parent.
        telecom.add("conf", "", Call.STATE_ACTIVE, Call.Details.PROPERTY_CONFERENCE)
        telecom.update("conf", "", Call.STATE_ACTIVE, Call.Details.PROPERTY_CONFERENCE, children = listOf("c1", "c2"))
        telecom.update("c1", "5550000", Call.STATE_ACTIVE, parent = "conf")
        telecom.update("c2", "5551234", Call.STATE_ACTIVE, parent = "conf")
        Telecom.idle()
        val b = screen.binding
        // A conference shows a fixed title instead of a caller.
        assertEquals("Conference Call", b.tvCallerName.text.toString())
        b.conferenceView.performClick()
        // The list is measured and laid out by hand so that its RecyclerView creates row views to
        // inspect.
        val list = b.rvConferenceCalls.apply { measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY)); layout(0, 0, 600, 600) }
        // Rows keep the children's order: c1 has no contact and shows its number, while c2 shows
        // Alice.
        assertEquals(listOf("5550000", "Alice"), (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(2131362841).text.toString() })
        // Ending a row hangs up that leg only; the end button then hangs up the conference itself,
        // not each child.
        list.getChildAt(0).findViewById<View>(2131362173).performClick()
        b.ivEndCall.performClick()
        assertEquals(listOf("conference c2 c1", "disconnectCall c1", "disconnectCall conf"), telecom.sent())
    }

    @Test
    fun withAConferenceOnHoldEndHangsUpTheActiveCallAndResumeUnholdsTheConferenceOnce() {
        // A held conference of c1 and c2 plus an active c3: end must target c3, and resume must
        // target the conference rather than its children.
        telecom.add("c1", "5550000", Call.STATE_HOLDING)
        telecom.add("c2", "5551234", Call.STATE_HOLDING)
        telecom.add("conf", "", Call.STATE_HOLDING, Call.Details.PROPERTY_CONFERENCE)
        telecom.update("conf", "", Call.STATE_HOLDING, Call.Details.PROPERTY_CONFERENCE, children = listOf("c1", "c2"))
        telecom.update("c1", "5550000", Call.STATE_HOLDING, parent = "conf")
        telecom.update("c2", "5551234", Call.STATE_HOLDING, parent = "conf")
        telecom.add("c3", "5559999", Call.STATE_ACTIVE)
        val b = telecom.openScreen().binding
        b.ivEndCall.performClick()
        b.tvResumeCall.performClick()
        // Exactly one unhold, for conf, even though both children are held too.
        assertEquals(listOf("disconnectCall c3", "unholdCall conf"), telecom.sent())
    }

    @Test
    fun ongoingNotificationHangsUpAndGoesWithTheCallAndTheScreen() {
        telecom.add("c1", "5551234", Call.STATE_ACTIVE)
        val screen = telecom.openScreen()
        // Read at once without polling, so this notification must already be posted when
        // openScreen returns.
        val ongoing = shadowOf(notifications).getNotification(4243)
        assertEquals("Alice", ongoing.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(CallScreenActivity::class.java.name, shadowOf(ongoing.fullScreenIntent).savedIntent.component!!.className)
        // FLAG_ONGOING_EVENT keeps the user from swiping it away.
        assertTrue(ongoing.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The notification's only action hangs up.
        tap(ongoing.actions.single())
        assertEquals(listOf("disconnectCall c1"), telecom.sent())
        telecom.update("c1", "5551234", Call.STATE_DISCONNECTED)
        // As on a phone, Telecom reports the disconnect first and removes the call afterwards.
        telecom.remove("c1")
        Telecom.idle(1200)
        assertTrue(screen.isFinishing)
        // After the screen closes, neither the ongoing notification nor any other may be left.
        assertEquals(listOf<String>(), shadowOf(notifications).allNotifications.map { "${it.channelId} ${it.extras.getString(Notification.EXTRA_TITLE)}" })
    }

    @Test
    fun incomingNotificationAnswersOrDeclines() {
        telecom.add("c1", "5551234", Call.STATE_RINGING)
        // Answering from the notification works with no call screen opened beforehand.
        tap(Telecom.awaitValue { shadowOf(notifications).getNotification(4242) }.actions.single { it.title == "Answer" })
        assertEquals(listOf("answerCall c1 0"), telecom.sent())
        // Drains every started activity and keeps the one flagged fromNotification; single fails
        // if there is none or more than one.
        val opened = generateSequence { shadowOf(AppRunner.app).nextStartedActivity }.single { it.getBooleanExtra("fromNotification", false) }
        assertEquals(CallScreenActivity::class.java.name to "5551234", opened.component!!.className to opened.getStringExtra("incomingNumber"))
        telecom.add("c2", "5550000", Call.STATE_RINGING)
        // Polls until the notification under the same id shows the second caller, whose number has
        // no contact and so is shown as is.
        tap(Telecom.awaitValue { shadowOf(notifications).getNotification(4242)?.takeIf { it.extras.getString(Notification.EXTRA_TITLE) == "5550000" } }.actions.single { it.title == "Decline" })
        // The decline reaches the adapter as a reject with no message, like the on-screen swipe.
        assertEquals("rejectCall c2 false null", telecom.sent().last())
    }
}
