/*
 * Exercises the floating popup that PhoneStateReceiver shows while a call rings, and the
 * after-call screen that is started when a call ends. Phone states are sent as broadcasts through
 * AfterCall.phoneState. The tests then inspect the receiver's static popupView and trashView, the
 * values stored in SettingsSource, and the activities recorded by the application's shadow. setUp
 * clears that shared state and allows overlays, so each test starts with no popup and the popup is
 * able to attach.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager.EXTRA_STATE_IDLE
import android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK
import android.telephony.TelephonyManager.EXTRA_STATE_RINGING
import android.view.MotionEvent
import android.view.View
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.aftercall.AfterCall.NUMBER
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import settings.SettingsSource

@RunWith(RobolectricTestRunner::class)
class CallPopupTest {
    /**
     * A getter, so it always uses the application of the current test.
     */
    private val app get() = AppRunner.app

    @Before
    fun setUp() {
        AfterCall.reset()
        ShadowSettings.setCanDrawOverlays(true)
    }

    @Test
    fun ringingShowsThePopupAndItsControlsAct() {
        AfterCall.phoneState(EXTRA_STATE_RINGING)
        val popup = PhoneStateReceiver.popupView!!
        assertTrue(popup.isAttachedToWindow)
        // The incoming number from the ringing broadcast is saved under "number" in the shared
        // preferences.
        assertEquals(NUMBER, SettingsSource.sharedPreferences.getString("number", null))

        val horizontal = popup.findViewById<View>(R.id.horizontalPanel)
        // Tapping the profile image hides the horizontal panel and stores that choice as
        // isHorizontalPopup false.
        popup.findViewById<View>(R.id.profileImage).performClick()
        assertEquals(View.GONE, horizontal.visibility)
        assertFalse(SettingsSource.sharedPreferences.getBoolean("isHorizontalPopup", true))

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The audio mode is put in-call first; the share icon must then mute the microphone.
        audio.mode = AudioManager.MODE_IN_CALL
        popup.findViewById<View>(R.id.shareIcon).performClick()
        assertTrue(audio.isMicrophoneMute)

        // The video icon starts CallerInfoActivity for the number, and opening that intent must
        // land on tab 2.
        popup.findViewById<View>(R.id.videoIcon).performClick()
        val info = shadowOf(app).nextStartedActivity
        assertEquals(CallerInfoActivity::class.java.name, info.component!!.className)
        assertEquals(NUMBER, info.getStringExtra("mobile_number"))
        assertEquals(2, AfterCall.openScreenFrom(info).viewPager.currentItem)

        popup.findViewById<View>(R.id.avatarImage).performClick()
        assertEquals(NewMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Closing must detach the popup from the window and clear the receiver's static reference
        // to it.
        popup.findViewById<View>(R.id.closeIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(PhoneStateReceiver.popupView)
        assertFalse(popup.isAttachedToWindow)
    }

    @Test
    fun droppingThePopupOnTheTrashFoldsIt() {
        AfterCall.phoneState(EXTRA_STATE_RINGING)
        val popup = PhoneStateReceiver.popupView!!
        val trash = PhoneStateReceiver.trashView!!
        val handle = popup.findViewById<View>(R.id.callerLayout)
        // A down event at 10,10 and a move to 10,200 drag the handle 190 pixels; idling lets
        // layout settle before the trash position is read.
        touch(handle, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(handle, MotionEvent.ACTION_MOVE, 10f, 200f)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { trash.getLocationOnScreen(it) }
        // The release lands at the trash view's centre, its on-screen left and top plus half its
        // width and height. The popup then stays attached but folds to the vertical row, and the
        // trash view is removed.
        touch(handle, MotionEvent.ACTION_UP, at[0] + trash.width / 2f, at[1] + trash.height / 2f)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, popup.findViewById<View>(R.id.horizontalPanel).visibility)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.verticalRowC).visibility)
        assertFalse(trash.isAttachedToWindow)
        assertTrue(popup.isAttachedToWindow)
    }

    @Test
    fun callEndOpensTheAfterCallScreenWithTheCallsType() {
        // Without overlay permission the popup is still created but not attached. A following idle
        // with no number is reported as a missed call and clears the popup.
        ShadowSettings.setCanDrawOverlays(false)
        AfterCall.phoneState(EXTRA_STATE_RINGING)
        assertFalse(PhoneStateReceiver.popupView!!.isAttachedToWindow)
        AfterCall.phoneState(EXTRA_STATE_IDLE, number = null)
        assertEquals("Missed Call", shadowOf(app).nextStartedActivity.getStringExtra("CallType"))
        assertNull(PhoneStateReceiver.popupView)

        // Ringing, then off-hook, then idle is an answered incoming call. The defaults make the
        // time check fail if either extra is missing: EndTime falls back to 0 and StartTime to
        // Long.MAX_VALUE.
        AfterCall.phoneState(EXTRA_STATE_RINGING)
        AfterCall.phoneState(EXTRA_STATE_OFFHOOK)
        AfterCall.phoneState(EXTRA_STATE_IDLE)
        val incoming = shadowOf(app).nextStartedActivity
        assertEquals(CallerInfoActivity::class.java.name, incoming.component!!.className)
        assertEquals(NUMBER, incoming.getStringExtra("mobile_number"))
        assertEquals("Incoming", incoming.getStringExtra("CallType"))
        assertTrue(incoming.getLongExtra("EndTime", 0) >= incoming.getLongExtra("StartTime", Long.MAX_VALUE))

        // Off-hook with no ringing before it counts as an outgoing call, and the number from that
        // broadcast is passed on.
        AfterCall.phoneState(EXTRA_STATE_OFFHOOK, "+15550199")
        AfterCall.phoneState(EXTRA_STATE_IDLE, "+15550199")
        val outgoing = shadowOf(app).nextStartedActivity
        assertEquals("Outgoing", outgoing.getStringExtra("CallType"))
        assertEquals("+15550199", outgoing.getStringExtra("mobile_number"))
    }

    /**
     * Builds a one-pointer event at the current uptime, delivers it straight to the view and
     * recycles it, since MotionEvent objects come from a pool.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
