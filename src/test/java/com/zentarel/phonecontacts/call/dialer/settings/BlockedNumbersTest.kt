/*
 * Drives the blocked-numbers screen from Settings through three phases: without the dialer role,
 * then granted the role through the role-request result, then with numbers blocked in the
 * providers and one of them unblocked through its row's confirmation popup. Each phase checks the
 * visible texts and, where rows matter, the adapter's item count. Assertions on the list are
 * preceded by waitUntil, which runs the main looper until the condition holds. The order of steps
 * matters: the role comes before the list can read as empty, and the numbers are blocked only
 * after the screen has loaded.
 */
package com.zentarel.phonecontacts.call.dialer.settings

import android.app.Activity
import android.app.role.RoleManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.texts
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockedNumbersTest {
    /**
     * Row count of the blocked list's adapter; the !! fails the test at once if the RecyclerView
     * has no adapter yet.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvBlocked).adapter!!.itemCount

    @Test
    fun blockedNumbersShowAfterTheDialerRoleAndOneIsUnblocked() {
        // Providers are installed and permissions granted before the contact is added, so the
        // screen later finds the contact and the block list.
        Providers.install()
        Device.grantAll()
        Providers.addContact("Ann Lee", phones = listOf("+15550101"))
        val settings = SettingsScreen.open()
        tap(settings, R.id.llBlockedNumbers)
        // started asserts that the tap launched BlockedNumberActivity; AppRunner.open then creates
        // that activity from the intent.
        val screen = AppRunner.open(started(BlockedNumberActivity::class.java))
        // The controller of the screen just opened is kept for the pause and resume further down.
        val controller = AppRunner.screens.last()

        // Without the dialer role the list stays hidden; the action asks for the role.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llBlockedEmpty).visibility)
        // The texts are the failure message so that a failure shows what was on screen; the prompt
        // is present and the empty-list text absent, which tells the no-role state apart from an
        // empty list.
        assertTrue(texts(screen).toString(), "Set as default" in texts(screen) && "No blocked numbers" !in texts(screen))
        // The dialer role is made available before the tap, which is then expected to start the
        // role request checked next.
        shadowOf(screen.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        tap(screen, R.id.tvToolbarTitle)
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        // The role is granted before the result arrives, so the screen already holds the role when
        // it handles RESULT_OK.
        Device.makeDefaultDialer()
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        // With the role, nothing blocked: the list reads as empty, with no prompt.
        waitUntil { "No blocked numbers" in texts(screen) }
        assertEquals(listOf("Blocked numbers", "No blocked numbers"), texts(screen))

        // Numbers blocked meanwhile show when the screen comes back.
        Providers.block("+15550101")
        Providers.block("+15550202")
        // The two numbers were blocked after the list loaded, so the test relies on this pause and
        // resume to reload it.
        controller.pause().resume()
        waitUntil { rows(screen) == 2 }
        // Ann Lee appears because +15550101 is her number; +15550202 belongs to no contact and is
        // found by its number.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Ann Lee", "+15550101", "+15550202")))
        assertTrue(texts(screen).toString(), "No blocked numbers" !in texts(screen))

        // Unblocking the first, after the confirmation, leaves the second.
        val first = screen.findViewById<RecyclerView>(R.id.rvBlocked).findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<View>(R.id.ivUnblock).performClick()
        // The unblock icon opens a popup window; the number is removed once its confirm button is
        // clicked.
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tvPopupConfirm).performClick()
        waitUntil { rows(screen) == 1 }
        // Checked in the providers as well as on screen, so the block entry itself is gone and not
        // only its row.
        assertEquals(listOf("+15550202"), Providers.blockedNumbers())
        assertTrue(texts(screen).toString(), "+15550101" !in texts(screen))
    }
}
