/*
 * Exercises speed dial end to end: slots are set, changed and cleared on SpeedDialActivity through
 * a contact picker started for a result, stored as a JSON list in the app preferences, and read
 * back by a new SpeedDialActivity and by a long press on the dialpad. The helpers follow one path:
 * tapSlot clicks a grid tile, pick plays the picker and hands its result back to the slot screen,
 * and saved decodes the stored list with the type from
 * BottomSheetDialer$getSpeedDialList$speedDialType$1. Before each test the app is made default
 * dialer with a default outgoing account and a ready SIM, and two contacts are added, one with two
 * numbers.
 */
package com.zentarel.phonecontacts.call.dialer.speeddial

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import com.google.gson.Gson
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity
import com.zentarel.phonecontacts.call.dialer.dialogs.`BottomSheetDialer$getSpeedDialList$speedDialType$1`
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Speed dial: slots 1 to 9 set on SpeedDialActivity, kept as "speedDial" JSON, and called from the dialpad by a long press. */
@RunWith(RobolectricTestRunner::class)
class SpeedDialTest {
    /**
     * Looked up on each use, so a commit made earlier in the test is seen.
     */
    private val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)
    /**
     * Runs the main looper for 300 ms of simulated time so that work posted by a click, including
     * short delays, completes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    /**
     * Decodes the stored list; the tests call it only after something has been saved.
     */
    private fun saved(): List<SpeedDial> = Gson().fromJson(prefs.getString("speedDial", ""), `BottomSheetDialer$getSpeedDialList$speedDialType$1`().type)
    /**
     * Slot texts sorted by id: an empty slot shows just its number, trim dropping the space, and a
     * set one shows id and name, e.g. "2 Ann Lee".
     */
    private fun shownSlots(screen: SpeedDialActivity) = screen.speedDials.map { it as SpeedDial }.sortedBy { it.id }.map { "${it.id} ${it.displayName}".trim() }

    /** Taps the slot's tile on the grid. */
    private fun tapSlot(screen: SpeedDialActivity, id: Int) {
        val grid = screen.findViewById<RecyclerView>(R.id.rvSpeedDial)
        CallUtils.lastActionTime = 0
        // The adapter position is the slot's index in speedDials, found by id; the debounce clock
        // is cleared first so the click is not ignored.
        grid.findViewHolderForAdapterPosition(screen.speedDials.indexOfFirst { (it as SpeedDial).id == id })!!.itemView.performClick()
        idle()
    }

    /** The contact picker the slot launched: taps [name]; with several numbers, then taps the [numberIndex]th of the number dialog. */
    private fun pick(screen: SpeedDialActivity, name: String, numberIndex: Int = 0) {
        // The slot screen started the picker for a result; its intent is taken from the shadow and
        // the picker is created from it directly.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("speedDial", request.getStringExtra("from"))
        val picker = AppRunner.open(request) as SpeedContactSelectionActivity
        // The picker's adapter is waited on until it has rows before the contact is looked up.
        waitUntil { picker.contactAdapter.itemCount > 0 }
        // Only ContactDetails items are matched, by name; the index is the adapter position of
        // that row.
        val row = picker.contactAdapter.currentList.indexOfFirst { it is ContactDetails && it.name == name }
        CallUtils.lastActionTime = 0
        picker.findViewById<RecyclerView>(R.id.rvSpeedContacts).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        // A picker still open after the tap means a number dialog is showing, as for a contact
        // with several numbers; a single-number contact finishes it at once.
        if (!picker.isFinishing) {
            val numbers = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvNumberPicker)
            CallUtils.lastActionTime = 0
            numbers.findViewHolderForAdapterPosition(numberIndex)!!.itemView.performClick()
            idle()
        }
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are handed back to the slot screen by hand.
        shadowOf(screen).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    @Before
    fun phone() {
        Providers.install()
        Device.grantAll()
        Device.makeDefaultDialer()
        val app = AppRunner.app
        // A default account for the tel scheme and a ready SIM are set so that the dialpad's call
        // button can place the call checked in the first test.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "Sim"), "1"))
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        // Ann Lee has two numbers, so picking her goes through the number dialog; Bob Stone has
        // one.
        Providers.addContact("Ann Lee", listOf("5550101", "+1 (555) 010-2"))
        Providers.addContact("Bob Stone", listOf("5550202"))
    }

    @Test
    fun slotSetFromSettingsSurvivesARestartAndALongPressOnItsDigitCallsItsNumber() {
        val settings = SettingsScreen.open()
        SettingsScreen.tap(settings, R.id.llSpeedDial)
        val screen = AppRunner.open(SettingsScreen.started(SpeedDialActivity::class.java)) as SpeedDialActivity
        // With nothing stored yet, all nine slots show empty.
        assertEquals((1..9).map { "$it" }, shownSlots(screen))
        tapSlot(screen, 2)
        // Index 1 is Ann's second number, "+1 (555) 010-2"; stripped to digits it becomes 1, 555,
        // 010, 2, i.e. "15550102", as the dialpad shows below.
        pick(screen, "Ann Lee", numberIndex = 1)
        assertEquals("Ann Lee", (screen.speedDials.first { (it as SpeedDial).id == 2 } as SpeedDial).displayName)
        AppRunner.print(screen)

        // The app starts again: a new screen over the same preferences still shows the slot.
        val again = AppRunner.open(Intent(AppRunner.app, SpeedDialActivity::class.java)) as SpeedDialActivity
        assertEquals(listOf("1", "2 Ann Lee") + (3..9).map { "$it" }, shownSlots(again))

        val dialer = AppRunner.open(Intent(AppRunner.app, DialerActivity::class.java)) as DialerActivity
        // The dialpad lives in the activity's bottom sheet, so its views are looked up on the
        // sheet.
        val pad = dialer.bottomSheetDialog
        pad.findViewById<TextView>(R.id.digitTwo).performLongClick()
        assertEquals("15550102", pad.findViewById<EditText>(R.id.editText).text.toString())
        pad.findViewById<View>(R.id.dialpadCall).performClick()
        idle()
        val telecom = AppRunner.app.getSystemService(TelecomManager::class.java)
        // onlyOutgoingCall fails unless exactly one call was placed, so this also checks that the
        // call button placed one call.
        assertEquals(Uri.parse("tel:15550102"), shadowOf(telecom).onlyOutgoingCall.address)
    }

    @Test
    fun aSetSlotIsClearedOrChangedFromItsMenuAnEmptyOneAsksForAContactAndOnTheDialpadAnEmptySlotTypesNothing() {
        // Only slots 3 and 5 are stored, with id, number and name in that order; the screen is
        // still expected to show all nine slots.
        prefs.edit().putString("speedDial", Gson().toJson(listOf(SpeedDial(3, "5550303", "Cy"), SpeedDial(5, "5550505", "Di")))).commit()
        val screen = AppRunner.open(Intent(AppRunner.app, SpeedDialActivity::class.java)) as SpeedDialActivity
        assertEquals(listOf("1", "2", "3 Cy", "4", "5 Di", "6", "7", "8", "9"), shownSlots(screen))

        // Remove clears the slot and saves at once; the slot then asks for a contact, and a picker left without one changes nothing.
        tapSlot(screen, 3)
        // A set slot opens a popup menu rather than the picker.
        val menu = shadowOf(AppRunner.app).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.tvSlotRemove).performClick()
        idle()
        // A removed slot stays in the stored list with empty number and name, so single finds
        // exactly one entry for id 3.
        assertEquals(SpeedDial(3, "", ""), saved().single { it.id == 3 })
        assertFalse(menu.isShowing)
        // Now empty, the slot starts the picker; a cancelled result must leave the cleared entry
        // as it was.
        tapSlot(screen, 3)
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals(SpeedDial(3, "", ""), saved().single { it.id == 3 })
        tapSlot(screen, 3)
        // Bob has one number, so pick takes the path without the number dialog.
        pick(screen, "Bob Stone")
        assertEquals(SpeedDial(3, "5550202", "Bob Stone"), saved().single { it.id == 3 })

        // Change picks another contact for a set slot.
        tapSlot(screen, 5)
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tvSlotChange).performClick()
        // Index 0 is Ann's first number, 5550101, which the long press on 5 brings back below.
        pick(screen, "Ann Lee", numberIndex = 0)
        assertEquals(listOf("1", "2", "3 Bob Stone", "4", "5 Ann Lee", "6", "7", "8", "9"), shownSlots(screen))

        // On the dialpad an empty slot's digit leaves the typed number; a set one's replaces it.
        val pad = (AppRunner.open(Intent(AppRunner.app, DialerActivity::class.java)) as DialerActivity).bottomSheetDialog
        val typed = pad.findViewById<EditText>(R.id.editText)
        typed.setText("12")
        // Slot 1 was never set, so the field keeps "12".
        pad.findViewById<TextView>(R.id.digitOne).performLongClick()
        assertEquals("12", typed.text.toString())
        pad.findViewById<TextView>(R.id.digitFive).performLongClick()
        // Slot 5 holds 5550101 since the Change above, and that number replaces "12".
        assertEquals("5550101", typed.text.toString())
    }
}
