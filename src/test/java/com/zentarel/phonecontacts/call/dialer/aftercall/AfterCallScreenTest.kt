/*
 * Checks the after-call screen that AfterCall.openScreen builds for NUMBER: the call type and
 * duration labels, the three tabs, and the actions behind the message and more-options pages. Each
 * test first resets the shared after-call state. It then reads the pages from the activity's
 * fragment manager and captures the intents that taps start through the activity's shadow.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.ui.MessageFragment
import app.ui.MoreOptionFragment
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity
import com.zentarel.phonecontacts.call.dialer.aftercall.AfterCall.NUMBER
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AfterCallScreenTest {
    @Before
    fun setUp() = AfterCall.reset()

    @Test
    fun theScreenShowsTheCallAndItsTabs() {
        val screen = AfterCall.openScreen(callType = "Missed Call")
        // The label must be the localized missed_call string rather than the raw "Missed Call"
        // extra, while the duration is shown exactly as passed.
        assertEquals(screen.getString(R.string.missed_call), screen.callTypeText.text.toString())
        assertEquals("01:05", screen.durationText.text.toString())
        // The screen must have three tabs, with the first one selected and exactly one
        // MessageFragment already created.
        assertEquals(3, screen.tabLayout.tabCount)
        assertEquals(0, screen.viewPager.currentItem)
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().size)
    }

    @Test
    fun aQuickMessageGoesOutAsAnSms() {
        val screen = AfterCall.openScreen()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single().requireView()
        // With the rdEmail option checked and the message field empty, the send tap uses that
        // option's type_email text as the SMS body.
        page.findViewById<RadioButton>(R.id.rdEmail).isChecked = true
        page.findViewById<View>(R.id.llSearchContact).performClick()
        // nextStartedActivity removes the intent it returns, so each tap's intent is read exactly
        // once.
        val template = shadowOf(screen).nextStartedActivity
        assertEquals("sms:", template.dataString)
        assertEquals(screen.getString(R.string.type_email), template.getStringExtra("sms_body"))

        // Once the field has text, the typed message replaces the option's text in the body.
        page.findViewById<EditText>(R.id.edMessage).setText("Call you back in 5")
        page.findViewById<View>(R.id.llSearchContact).performClick()
        assertEquals("Call you back in 5", shadowOf(screen).nextStartedActivity.getStringExtra("sms_body"))
    }

    @Test
    fun moreOptionsOpenTheirApps() {
        // pos 2 opens the screen on the more-options tab, so that page's fragment exists to be
        // read.
        val screen = AfterCall.openScreen(pos = 2)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MoreOptionFragment>().single().requireView()
        // The non-null Intent return type makes a tap that starts nothing fail at once instead of
        // at a later property read.
        fun tap(id: Int): Intent {
            page.findViewById<View>(id).performClick()
            return shadowOf(screen).nextStartedActivity
        }
        assertEquals(Intent.ACTION_INSERT, tap(R.id.llAddContact).action)
        assertEquals("sms:", tap(R.id.llMessage).dataString)
        assertEquals("mailto:", tap(R.id.llEmail).dataString)
        assertEquals("vnd.android.cursor.item/event", tap(R.id.llEditContact).type)
        val search = tap(R.id.llWeb)
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals(NUMBER, search.getStringExtra("query"))
        // The permission row opens the app's own CallFeatureActivity rather than an outside app.
        assertEquals(CallFeatureActivity::class.java.name, tap(R.id.llPermission).component!!.className)
    }
}
