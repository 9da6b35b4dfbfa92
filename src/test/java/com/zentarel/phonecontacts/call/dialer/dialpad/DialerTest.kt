/*
 * Robolectric tests of DialerActivity and DialerViewModel. Before each test, the first-run flags
 * are set, permissions are granted and two contacts are added. Tests open the dialer from the main
 * screen's sopBack button, press digit keys in its bottom sheet, and read the matching names from
 * its list. They check the calls the shadow TelecomManager records, together with the
 * PhoneAccountHandle each used; with two SIMs registered, a SIM is picked in a dialog. The last
 * test sets the view model's contacts and input directly and reads its suggestions.
 */
package com.zentarel.phonecontacts.call.dialer.dialpad

import android.app.Activity
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.EditText
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel
import app.contacts.ContactRepository
import androidx.lifecycle.viewModelScope
import android.os.Looper
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.shadows.ShadowToast

/** The dialer screen (DialerActivity and its dialpad), opened from the main screen's dialer button. */
@RunWith(RobolectricTestRunner::class)
class DialerTest {
    private val app get() = AppRunner.app
    private val telecom get() = app.getSystemService(TelecomManager::class.java)
    /**
     * Ordered by digit, so keys[d] is the key for digit d.
     */
    private val keys = listOf(R.id.digitZero, R.id.digitOne, R.id.digitTwo, R.id.digitThree, R.id.digitFour,
        R.id.digitFive, R.id.digitSix, R.id.digitSeven, R.id.digitEight, R.id.digitNine)

    @Before
    fun laterRunWithContacts() {
        Providers.install()
        Device.grantAll()
        // Skips the first-run screens; commit writes before the launcher starts.
        app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true).commit()
        Providers.addContact("Ann Lee", listOf("555-0101"))
        Providers.addContact("Bob Stone", listOf("5550202"))
    }

    /**
     * Waits until the list holds rows, so matches reads a loaded list.
     */
    private fun openDialer(main: NewMainActivity) = (AppRunner.tap(main.binding.sopBack) as DialerActivity).also { waitUntil { it.adapter.itemCount > 0 } }
    private fun field(dialer: DialerActivity) = dialer.bottomSheetDialog.findViewById<EditText>(R.id.editText)
    private fun key(dialer: DialerActivity, id: Int) = dialer.bottomSheetDialog.findViewById<View>(id)
    /**
     * Each character minus '0' is its index in keys; for example, '2' - '0' = 2 picks digitTwo.
     */
    private fun type(dialer: DialerActivity, digits: String) = digits.forEach { key(dialer, keys[it - '0']).performClick() }
    /**
     * Keeps only the two contact names out of the list's visible texts.
     */
    private fun matches(dialer: DialerActivity) = mutableListOf<String>().also { AppRunner.visibleTexts(dialer.binding.recyclerView, it) }
        .filter { it == "Ann Lee" || it == "Bob Stone" }
    /**
     * Registers and enables a call-provider account with the given id on the shadow
     * TelecomManager.
     */
    private fun sim(id: String) = PhoneAccountHandle(ComponentName(app, "Sim"), id).also {
        telecom.registerPhoneAccount(PhoneAccount.builder(it, id).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build())
        shadowOf(telecom).enablePhoneAccount(it, true)
    }
    /**
     * Pairs the dialed URI with the account handle the call was placed through.
     */
    private fun placed(call: ShadowTelecomManager.OutgoingCallRecord) = call.address to call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)
    /**
     * The wait is followed by an assertion of the same value, so a value that never arrives fails
     * with both shown.
     */
    private fun <T> await(expected: T, actual: () -> T) = waitUntil { actual() == expected }.also { assertEquals(expected, actual()) }
    /**
     * Index 0 taps the first SIM's text in the newest dialog; any other index taps the second.
     */
    private fun pickSim(index: Int) = ShadowDialog.getLatestDialog().findViewById<View>(if (index == 0) R.id.sim_one_TV else R.id.sim_two_TV).performClick()

    @Test
    fun typingNarrowsTheMatchesRedialFillsTheLastNumberAndCallsGoThroughTheChosenSim() {
        Providers.addCall("5550404", date = 1_000L)
        // Logged later (2,000 against 1,000), so this is the last number called.
        Providers.addCall("5550303", date = 2_000L)
        Device.makeDefaultDialer()
        val (sim1, sim2) = sim("1") to sim("2")
        val main = AppRunner.start(maxScreens = 2).last() as NewMainActivity
        val dialer = openDialer(main)
        assertTrue(dialer.bottomSheetDialog.isShowing)
        assertEquals(listOf("Ann Lee", "Bob Stone"), matches(dialer))

        type(dialer, "262") // B-O-B on the keypad letters
        await(listOf("Bob Stone")) { matches(dialer) }
        key(dialer, R.id.deleteButton).performClick()
        // Delete removes only the last digit: "262" becomes "26".
        assertEquals("26", field(dialer).text.toString())
        await(listOf("Ann Lee", "Bob Stone")) { matches(dialer) }
        // A long press on delete clears the whole field.
        key(dialer, R.id.deleteButton).performLongClick()
        assertEquals("", field(dialer).text.toString())

        key(dialer, R.id.dialpadCall).performClick() // nothing typed: the last number called
        await("5550303") { field(dialer).text.toString() }
        await(View.GONE) { dialer.binding.recyclerView.visibility } // no contact has it: the number's actions instead
        assertEquals(View.VISIBLE, dialer.binding.clearButton.visibility)
        key(dialer, R.id.dialpadCall).performClick()
        // With two accounts, a dialog asks for the SIM; index 1 is the second.
        pickSim(1)
        assertEquals(Uri.parse("tel:5550303") to sim2, shadowOf(telecom).onlyOutgoingCall.let(::placed))
        // Placing the call closes the dialpad sheet.
        assertTrue(!dialer.bottomSheetDialog.isShowing)

        // For a number with no contact, countText starts an SMS to it, and titleText starts an
        // insert carrying it in the phone extra.
        dialer.binding.countText.performClick()
        assertEquals(Uri.parse("sms:5550303"), shadowOf(app).nextStartedActivity.data)
        dialer.binding.titleText.performClick()
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT to "5550303", insert.action to insert.getStringExtra("phone"))

        val again = openDialer(main)
        type(again, "0101")
        await(listOf("Ann Lee")) { matches(again) }
        CallUtils.lastActionTime = 0
        // Tapping the match calls its number as stored, separators kept, once the first SIM is
        // picked.
        again.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickSim(0)
        assertEquals(Uri.parse("tel:555-0101") to sim1, shadowOf(telecom).lastOutgoingCall.let(::placed))
    }

    @Test
    fun withoutTheDialerRoleTheCallKeyAsksForItAndCallsOnceGranted() {
        // The dialer role exists on the shadow RoleManager but is not held.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        val sim = sim("1")
        val dialer = openDialer(AppRunner.start(maxScreens = 2).last() as NewMainActivity)
        type(dialer, "5550202")
        // The request is first refused, then granted; becoming the default dialer before the
        // result arrives is what lets the second pass call.
        for (granted in listOf(false, true)) {
            key(dialer, R.id.dialpadCall).performClick()
            val request = shadowOf(dialer).nextStartedActivityForResult.intent
            assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
            if (granted) Device.makeDefaultDialer()
            shadowOf(dialer).receiveResult(request, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            // A refusal shows a toast and places no call.
            if (!granted) assertEquals("Please set as default dialer to proceed" to 0, ShadowToast.getTextOfLatestToast() to shadowOf(telecom).allOutgoingCalls.size)
        }
        // onlyOutgoingCall requires exactly one call: the one after the grant, through the only
        // SIM.
        assertEquals(Uri.parse("tel:5550202") to sim, shadowOf(telecom).onlyOutgoingCall.let(::placed))
    }

    @Test
    fun theCallKeyWithNothingTypedAndNoCallLoggedLeavesTheNumberEmptyAndSaysSo() {
        val dialer = openDialer(AppRunner.start(maxScreens = 2).last() as NewMainActivity)
        key(dialer, R.id.dialpadCall).performClick()
        // With no digits typed and no call logged, nothing is filled in and a toast says so.
        await("No recent number found") { ShadowToast.getTextOfLatestToast() }
        assertEquals("", field(dialer).text.toString())
        assertEquals(0, shadowOf(telecom).allOutgoingCalls.size)
    }

    @Test
    fun aContactMatchesByNameByTheNameOnTheKeypadOrByTheDigitsOfItsNumber() {
        val model = DialerViewModel(ContactRepository(app))
        // The contacts are set on dialerState directly instead of being loaded.
        model.dialerState.value = listOf(ContactDetails(id = "1", name = "Ann Lee", number = "+1 (555) 010-1"),
            ContactDetails(id = "2", name = "Bob Stone", number = "5550202"))
        // A collector in the model's own scope keeps suggestions subscribed while the input
        // changes.
        model.viewModelScope.launch { model.suggestions.collect {} }
        fun names(input: String): List<String> {
            model.input.value = input
            // Idling the main looper lets the new input reach suggestions before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            return model.suggestions.value.map { (it as ContactDetails).name }
        }
        assertEquals(listOf("Ann Lee", "Bob Stone"), names(""))
        assertEquals(listOf("Bob Stone"), names("sTON")) // name, case ignored
        assertEquals(listOf("Bob Stone"), names("78663")) // S-T-O-N-E on the keypad
        assertEquals(listOf("Ann Lee"), names("5550101")) // number digits, separators dropped
    }
}
