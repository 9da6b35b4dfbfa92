/*
 * Runs the Recents page against a seeded call log and checks its rows, tabs, search, call-back,
 * history screens, row menus and the default-dialer request. callLog puts one contact and six
 * calls at fixed offsets from now into the providers and caches Ann's name in the log.
 * RecentsScreen then launches the main screen on Recents and reads its rows. Each action's effect
 * is checked in the providers (calls, blocked numbers), through shadow telecom and role state, and
 * in the texts or toasts shown. Most tests need the dialer role, granted through
 * Device.makeDefaultDialer before the screen starts.
 */
package com.zentarel.phonecontacts.call.dialer.recents

import android.app.Activity
import android.app.role.RoleManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.net.Uri
import android.provider.CallLog.Calls
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecentsTest {
    /**
     * Read once per test instance, so every seeded call is ordered relative to the same instant.
     */
    private val now = System.currentTimeMillis()
    private val telecom get() = AppRunner.app.getSystemService(TelecomManager::class.java)
    /**
     * All-calls order is newest first by each number's latest call: Ann at now-1000, 202 at -2000,
     * 303 at -3000, 404 at -5000. The (2) counts 303's two missed calls.
     */
    private val allRows = arrayOf("Ann Lee", "+15550202", "+15550303 (2)", "+15550404")

    /** Ann (a contact, whose name the log caches) called in and was called; one number called, one missed twice, one rejected. */
    private fun callLog() {
        Providers.install()
        Device.grantAll()
        Providers.addContact("Ann Lee", phones = listOf("+15550101"))
        // Ann's number has an incoming call as the newest entry and an outgoing one as the oldest,
        // so she appears under more than one tab.
        Providers.addCall("+15550101", Calls.INCOMING_TYPE, now - 1000)
        Providers.addCall("+15550202", Calls.OUTGOING_TYPE, now - 2000)
        Providers.addCall("+15550303", Calls.MISSED_TYPE, now - 3000)
        Providers.addCall("+15550303", Calls.MISSED_TYPE, now - 4000)
        Providers.addCall("+15550404", Calls.REJECTED_TYPE, now - 5000)
        Providers.addCall("+15550101", Calls.OUTGOING_TYPE, now - 6000)
        // Writes the contact's name into the log's cached name column, so the row shows the name
        // instead of the number.
        Providers.db.execSQL("UPDATE calls SET name = 'Ann Lee' WHERE number = '+15550101'")
    }

    /**
     * Registers and enables a calling account under the given label. Two such accounts make the
     * app ask which SIM to use.
     */
    private fun sim(id: String): PhoneAccountHandle {
        val handle = PhoneAccountHandle(ComponentName(AppRunner.app, "sim.Service"), id)
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, id).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build())
        shadowOf(telecom).enablePhoneAccount(handle, true)
        return handle
    }

    /**
     * Each entry reads as number, a space and the CallLog type code: 1 incoming, 2 outgoing, 3
     * missed, 5 rejected.
     */
    private fun calls() = Providers.calls().map { it.getAsString("number") + " " + it.getAsString("type") }

    @Test
    fun recentsListsTheLogCallsBackOpensTheHistoryAndTheOverflowMenu() {
        callLog()
        Device.makeDefaultDialer()
        sim("SIM 1")
        val second = sim("SIM 2")
        // Attaches a one-byte photo blob to the lowest contact id, which is Ann, so her row shows
        // the photo view instead of the placeholder.
        Providers.addData(Providers.db.compileStatement("SELECT MIN(_id) FROM contacts").simpleQueryForLong(), Photo.CONTENT_ITEM_TYPE, "data15" to byteArrayOf(1))
        val screen = RecentsScreen()
        // One row per number, newest first: the cached name, the count of missed calls, the contact's photo.
        screen.awaitRows(*allRows)
        // Photos load after the rows do, so the test waits for the placeholder to be hidden.
        waitUntil { screen.row("Ann Lee").binding.placeholderView.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.row("Ann Lee").binding.photoView.visibility)

        // A tap calls back; with two SIMs a sheet asks through which.
        screen.tap(screen.row("Ann Lee").itemView)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Call with", "SIM 1", "SIM 2"), texts(sheet.window!!.decorView))
        // Choosing the second SIM must place the call to Ann's number with that account's handle
        // in the extras.
        sheet.findViewById<View>(R.id.sim_two_TV).performClick()
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(Uri.fromParts("tel", "+15550101", null), call.address)
        assertEquals(second, call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))

        // The row's call icon opens the number's history; "see all" lists its calls; the selected one is deleted.
        CallUtils.lastActionTime = 0
        val history = AppRunner.tap(screen.row("Ann Lee").binding.callButton)!!
        waitUntil { "+15550101" in texts(history) }
        assertTrue(texts(history).toString(), "Ann Lee" in texts(history))
        CallUtils.lastActionTime = 0
        val all = AppRunner.tap(history.findViewById(R.id.tvSeeAll)) as RecentCallDetailActivity
        val list = all.binding.recyclerView as RecyclerView
        // Ann has two calls, one incoming and one outgoing, so the full history lists two items.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertTrue(texts(all).toString(), texts(all).containsAll(listOf("Ann Lee", "Incoming call", "Outgoing call")))
        // The long-press selects the newest item, the incoming call, and secondaryControl then
        // asks to delete the selection.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        (all.binding.secondaryControl as View).performClick()
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.confirmDelete).performClick()
        waitUntil { "Incoming call" !in texts(all) }
        // Only Ann's incoming call is gone; the rest stay in insertion order, e.g. +15550303 3
        // twice for the two missed calls.
        assertEquals(listOf("+15550202 2", "+15550303 3", "+15550303 3", "+15550404 5", "+15550101 2"), calls())

        // The overflow menu: blocked numbers, speed dial, settings.
        screen.main.findViewById<View>(R.id.ivSearchMore).performClick()
        val menu = shadowOf(AppRunner.app).latestPopupWindow.contentView
        assertEquals(listOf("Blocked numbers", "Speed dial", "Settings"), texts(menu))
        // The view with id menu_clear_history is the Speed dial entry, which opens
        // SpeedDialActivity.
        menu.findViewById<View>(R.id.menu_clear_history).performClick()
        started(SpeedDialActivity::class.java)
    }

    @Test
    fun eachTabShowsItsCallTypeAndSearchNarrowsByNameOrNumber() {
        callLog()
        Device.makeDefaultDialer()
        val screen = RecentsScreen()
        screen.awaitRows(*allRows)
        // Each tab lists its own call type, each number once (its latest such call); a tab reloads under its own filter.
        screen.tab(1)
        screen.awaitRows("+15550202", "Ann Lee")
        screen.tab(2)
        screen.awaitRows("Ann Lee")
        screen.tab(3)
        screen.awaitRows("+15550303 (2)")
        screen.tab(4)
        screen.awaitRows("+15550404")
        screen.tab(0)
        screen.awaitRows(*allRows)

        // Search matches the name in any case, or the number; closing it shows all again.
        screen.tap(screen.main.binding.searchView)
        // Upper-case input still matches the name, showing the search ignores case.
        screen.main.binding.searchView.setText("ANN")
        screen.awaitRows("Ann Lee")
        screen.main.binding.searchView.setText("0303")
        screen.awaitRows("+15550303 (2)")
        // Back closes the search, and the full list returns.
        screen.main.onBackPressedDispatcher.onBackPressed()
        screen.awaitRows(*allRows)
    }

    @Test
    fun rowMenuCopiesBlocksUnblocksAndDeletesTheNumber() {
        callLog()
        Device.makeDefaultDialer()
        val screen = RecentsScreen()
        screen.awaitRows(*allRows)

        // Copy puts the row's number as the clipboard's first item.
        screen.rowMenu("+15550202", R.id.tvRowCopy)
        assertEquals("+15550202", AppRunner.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // Block: the confirmation reads as one; Cancel changes nothing; confirmed, the number joins the blocked numbers;
        // its menu then offers Unblock, which removes it.
        val confirm = screen.rowMenu("+15550202", R.id.tvRowBlock)
        assertEquals(listOf("Block this number?", "Calls from this number will be blocked.", "Cancel", "Block"), texts(confirm))
        // Tapping the dialog_title view leaves the blocked list empty, and dialog_subtitle below
        // is the view that confirms.
        confirm.findViewById<View>(R.id.dialog_title).performClick()
        assertEquals(listOf<String>(), Providers.blockedNumbers())
        screen.rowMenu("+15550202", R.id.tvRowBlock).findViewById<View>(R.id.dialog_subtitle).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Blocked Successfully" }
        assertEquals(listOf("+15550202"), Providers.blockedNumbers())
        val menu = screen.openRowMenu("+15550202")
        // Once the number is blocked, the same menu item reads Unblock, and confirming it removes
        // the number.
        assertEquals(listOf("Copy number", "Unblock", "Delete"), texts(menu))
        menu.findViewById<View>(R.id.tvRowBlock).performClick()
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.dialog_subtitle).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "UnBlocked Successfully" }
        assertEquals(listOf<String>(), Providers.blockedNumbers())

        // Delete, confirmed: every call of the number leaves the log, and its row the page.
        screen.rowMenu("+15550303", R.id.tvRowDelete).findViewById<View>(R.id.dialog_subtitle).performClick()
        screen.awaitRows("Ann Lee", "+15550202", "+15550404")
        // Deleting 303 removes both of its missed calls, while the other four entries keep their
        // order.
        assertEquals(listOf("+15550101 1", "+15550202 2", "+15550404 5", "+15550101 2"), calls())
        assertEquals("Call log deleted Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheDialerRoleThePageAsksForItAndListsTheLogOnceGiven() {
        callLog()
        val screen = RecentsScreen()
        // Without the dialer role the page shows the default-dialer prompt and lists no rows.
        waitUntil { "Set as default" in texts(screen.main) }
        assertEquals(listOf<String>(), screen.rows())

        // The role must be available before the tap so the request intent is built and started for
        // a result.
        shadowOf(AppRunner.app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        screen.tap(screen.page.defaultDialerBinding.actionLayout)
        val request = shadowOf(screen.main).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        // The role is granted before the result is delivered, so the reload that follows can read
        // the log.
        Device.makeDefaultDialer()
        shadowOf(screen.main).receiveResult(request.intent, Activity.RESULT_OK, null)
        screen.awaitRows(*allRows)
        assertTrue(texts(screen.main).toString(), "Set as default" !in texts(screen.main))
    }

    @Test
    fun historyMenuBlocksUnblocksAndDeletesTheNumber() {
        callLog()
        Device.makeDefaultDialer()
        val screen = RecentsScreen()
        screen.awaitRows(*allRows)
        CallUtils.lastActionTime = 0
        val history = AppRunner.tap(screen.row("+15550202").binding.callButton) as UpdatedHistoryActivity
        // The menu's block item says Unblock once the number's check finds it blocked.
        fun menu(item: Int, blockItem: String = "Block number"): View {
            history.findViewById<View>(R.id.historyMenu).performClick()
            val shown = shadowOf(AppRunner.app).latestPopupWindow.contentView
            waitUntil { shown.findViewById<TextView>(R.id.popupBlock).text == blockItem }
            assertEquals(blockItem, shown.findViewById<TextView>(R.id.popupBlock).text)
            shown.findViewById<View>(item).performClick()
            return shadowOf(AppRunner.app).latestPopupWindow.contentView
        }
        fun blockIcon() = shadowOf(history.binding.firstIcon.drawable).createdFromResId

        // Cancel changes nothing; Block blocks the number, which the screen's icon and the Recents row menu then show.
        assertEquals(listOf("Block this number?", "Calls from this number will be blocked.", "Cancel", "Block"), texts(menu(R.id.popupBlock)))
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tvPopupCancel).performClick()
        assertEquals(listOf<String>(), Providers.blockedNumbers())
        // tvPopupConfirm blocks the number, and the Blocked toast marks completion.
        menu(R.id.popupBlock).findViewById<View>(R.id.tvPopupConfirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Blocked" }
        assertEquals(listOf("+15550202"), Providers.blockedNumbers())
        waitUntil { blockIcon() == 2131231178 }
        assertEquals(2131231178, blockIcon())
        // The Recents row menu reads the same blocked state, and its popup is dismissed before the
        // history menu opens again.
        assertTrue("Unblock" in texts(screen.openRowMenu("+15550202")))
        shadowOf(AppRunner.app).latestPopupWindow.dismiss()

        // Unblock, offered by the menu now, removes it again.
        assertEquals("Unblock this number?", texts(menu(R.id.popupBlock, "Unblock")).first())
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tvPopupConfirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "UnBlocked" }
        assertEquals(listOf<String>(), Providers.blockedNumbers())
        waitUntil { blockIcon() == R.drawable.block_contact }
        assertEquals(R.drawable.block_contact, blockIcon())

        // Delete removes the number's calls and closes the screen; back on Recents its row is gone.
        menu(R.id.popupDelete).findViewById<View>(R.id.tvPopupConfirm).performClick()
        waitUntil { history.isFinishing }
        assertTrue(history.isFinishing)
        assertTrue(calls().none { it.startsWith("+15550202") })
        // Recents reloads only on resume, so the main screen is paused and resumed before its rows
        // are read.
        AppRunner.screens.first { it.get() === screen.main }.pause().resume()
        screen.awaitRows("Ann Lee", "+15550303 (2)", "+15550404")
    }
}
