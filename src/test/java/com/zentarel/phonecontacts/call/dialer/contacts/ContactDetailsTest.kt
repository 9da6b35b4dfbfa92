/*
 * Robolectric tests of ContactDetailsActivity. Each test seeds contacts and data rows into the
 * Providers database, then opens the screen in one of two ways: from a row of the main screen's
 * Contacts page, or directly by an Intent carrying contactId. It then reads each list row's
 * visible texts and taps the header, toolbar, popup menu and confirmation popups. Results are
 * checked where they land: starred, ringtone and blocked state in the providers, Intents the app
 * starts, and calls placed through the shadow TelecomManager. Every tap idles the main looper 300
 * ms so queued UI work finishes before the next read.
 */
package com.zentarel.phonecontacts.call.dialer.contacts

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Relation
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads3.AdManager
import app.ads3.AdsManager
import app.contacts2.CallUtils
import app.dialer.dialogs.ContactDialog
import app.dialer.ui.ContactFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.ads.Ads
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import support.FullScreenNativeBinding
import java.time.Duration

/** A contact's details screen (ContactDetailsActivity), what it shows and what its actions do. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsTest {
    private val app get() = AppRunner.app
    /**
     * Milliseconds in an hour (60 × 60 × 1000); lastAdHoursAgo multiplies it, so 25 hours
     * back-dates the stamp by 90,000,000 ms.
     */
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        // Ads are reset both here and in tearDown, which keeps ad state from one test out of the
        // next.
        Ads.reset()
        // Providers must be installed before any addContact or addData call seeds rows.
        Providers.install()
        Device.grantAll()
        // Ringtones play through MediaPlayer, which knows these media here as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun tearDown() = Ads.reset()

    /**
     * Advances the main looper's clock by 300 ms and runs everything posted within that span, so
     * clicks and list updates take effect before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    private fun texts(view: View) = mutableListOf<String>().also { AppRunner.visibleTexts(view, it) }
    /**
     * The Intent AppRunner.settle yields after letting a second pass; the !! fails the test if it
     * yields none.
     */
    private fun started() = AppRunner.settle(Duration.ofSeconds(1))!!

    /** Past the first run: the launcher's main screen, its Contacts page, a tap on the contact's row. */
    private fun openFromContacts(name: String): ContactDetailsActivity {
        // The three flags skip the first-run screens; commit writes them synchronously, so they
        // are in place before the launcher starts.
        app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstTimeLaunch", false)
            .putBoolean("isLanguageLaunched", true).putBoolean("isIntroLaunched", true).commit()
        // The last of at most two screens the launcher reaches is the main screen.
        val main = AppRunner.start(maxScreens = 2).last()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Item 0 of the bottom navigation is the Contacts page.
        nav.selectedItemId = nav.menu.getItem(0).itemId
        idle()
        // single() fails unless exactly one ContactFragment is attached.
        val page = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        // A lambda rather than a value, so the index is looked up again after the list loads; it
        // is -1 until a ContactDetails row with that name appears.
        val position = { page.contactAdapter.currentList.indexOfFirst { it is ContactDetails && it.name == name } }
        waitUntil { position() >= 0 }
        // A RecyclerView only has view holders for rows laid out on screen, so the row is scrolled
        // into view first; otherwise findViewHolderForAdapterPosition returns null and the !!
        // fails.
        page.binding.rvContactList.scrollToPosition(position())
        idle()
        // AppRunner.tap returns the screen the tap opened; the cast fails if it is not the details
        // screen.
        return AppRunner.tap(page.binding.rvContactList.findViewHolderForAdapterPosition(position())!!.itemView) as ContactDetailsActivity
    }

    /**
     * The id goes in as a String extra, the same form ContactsTabTest reads back with
     * getStringExtra.
     */
    private fun open(id: Long) =
        AppRunner.open(Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", id.toString())) as ContactDetailsActivity

    /**
     * Uses the same scroll-then-find step as openFromContacts, applied to the details list.
     */
    private fun row(details: ContactDetailsActivity, i: Int): View {
        details.binding.recyclerViewDetailsSection.scrollToPosition(i)
        idle()
        return details.binding.recyclerViewDetailsSection.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The texts of each row of the details list, the loaded contact's first. */
    private fun rows(details: ContactDetailsActivity): List<List<String>> {
        // Waits for the adapter to fill, so a screen that has not loaded yet does not yield an
        // empty list.
        waitUntil { details.detailsAdapter.itemCount > 0 }
        return (0 until details.detailsAdapter.itemCount).map { texts(row(details, it)) }
    }

    private fun tap(view: View) {
        // Zeroing CallUtils.lastActionTime first makes each tap independent of when the previous
        // action ran.
        CallUtils.lastActionTime = 0
        view.performClick()
        idle()
    }

    /**
     * Opens the overflow popup from menuAnchor and returns the item's TextView, so a caller can
     * either read its text or tap it.
     */
    private fun menu(details: ContactDetailsActivity, item: Int): TextView {
        details.binding.menuAnchor.performClick()
        return shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(item)
    }

    /**
     * Taps the confirm button of the newest popup, which is the confirmation a Block or Delete
     * item opens.
     */
    private fun confirm() = tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tvPopupConfirm))

    /**
     * Reads custom_ringtone straight from the contacts table; use closes the cursor, and
     * moveToFirst expects the row to exist.
     */
    private fun ringtone(id: Long) = Providers.db.rawQuery("SELECT custom_ringtone FROM contacts WHERE _id = $id", null).use { it.moveToFirst(); it.getString(0) }

    /** A ready SIM with one calling account, as a phone has; returns the calls placed through Telecom. */
    private fun simReady(): () -> List<Uri> {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        val telecom = app.getSystemService(TelecomManager::class.java)
        // One call-provider account, registered and enabled on the shadow TelecomManager.
        PhoneAccountHandle(ComponentName(app, "Sim"), "1").let {
            telecom.registerPhoneAccount(PhoneAccount.builder(it, "1").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build())
            shadowOf(telecom).enablePhoneAccount(it, true)
        }
        // The lambda reads outgoing calls when invoked, so each check sees the calls placed up to
        // that moment.
        return { shadowOf(telecom).allOutgoingCalls.map { it.address } }
    }

    @Test
    fun aContactsRowOpensItsDetailsOfEveryKindAndTheirActionsReachTheProvidersAndOtherApps() {
        Device.makeDefaultDialer()
        val calls = simReady()
        // Arguments are the name, its numbers, its emails, then the account type and account name.
        val id = Providers.addContact("Ann Lee", listOf("+15550101"), listOf("ann@x.org"), "com.google", "ann@gmail.com")
        // The data columns follow the ContactsContract aliases. For an address, data4 is the
        // street, data7 the city and data2 the type. For a relation, event, website or note, data1
        // holds the value. For an organization, data1 is the company and data4 the title.
        Providers.addData(id, StructuredPostal.CONTENT_ITEM_TYPE, "data4" to "1 Main St", "data7" to "Springfield", "data2" to StructuredPostal.TYPE_HOME)
        Providers.addData(id, Relation.CONTENT_ITEM_TYPE, "data1" to "Bob Lee", "data2" to Relation.TYPE_BROTHER)
        Providers.addData(id, Event.CONTENT_ITEM_TYPE, "data1" to "1990-05-17", "data2" to Event.TYPE_BIRTHDAY)
        Providers.addData(id, Website.CONTENT_ITEM_TYPE, "data1" to "https://ann.example.org")
        Providers.addData(id, Note.CONTENT_ITEM_TYPE, "data1" to "Met at the fair")
        Providers.addData(id, Organization.CONTENT_ITEM_TYPE, "data1" to "Acme", "data4" to "Engineer")
        // The ringtone is set directly on the contacts row, in the same column ringtone() reads.
        Providers.db.execSQL("UPDATE contacts SET custom_ringtone = 'content://media/internal/audio/media/7' WHERE _id = $id")
        val details = openFromContacts("Ann Lee")

        // Rows come in a fixed order: the header (name, then company and title joined by a space),
        // an empty row, phones, emails, addresses (street and city joined by a comma), relations,
        // events, websites, notes, and the ringtone last at index 9. The stored birthday
        // 1990-05-17 shows as 17-05-90.
        assertEquals(listOf(listOf("Ann Lee", "Acme Engineer"), listOf(), listOf("+15550101", "Mobile"), listOf("ann@x.org", "Home"),
            listOf("1 Main St, Springfield", "Home"), listOf("Bob Lee", "Brother"), listOf("17-05-90"), listOf("https://ann.example.org"),
            listOf("Met at the fair"), listOf("Ringtone", "7")), rows(details))

        // The header's call, message and mail buttons; the toolbar's edit.
        tap(row(details, 0).findViewById(R.id.profileCall))
        // Exactly one call to the contact's number went through Telecom.
        assertEquals(listOf(Uri.fromParts("tel", "+15550101", null)), calls())
        tap(row(details, 0).findViewById(R.id.profileMessage))
        assertEquals(Uri.fromParts("sms", "+15550101", null), started().data)
        tap(row(details, 0).findViewById(R.id.profileMail))
        started().let { assertEquals(Intent.ACTION_SENDTO to listOf("ann@x.org"), it.action to it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList()) }
        tap(details.binding.primaryButton)
        // Edit hands the contact's URI to another app with ACTION_EDIT.
        started().let { assertEquals(Intent.ACTION_EDIT to "content://com.android.contacts/contacts/$id", it.action to it.data.toString()) }

        // The star sets and clears starred.
        tap(details.binding.starIcon)
        // The star is written to the provider asynchronously, so the test waits before asserting.
        waitUntil { Providers.isStarred(id) }
        assertTrue(Providers.isStarred(id))
        tap(details.binding.starIcon)
        waitUntil { !Providers.isStarred(id) }
        assertFalse(Providers.isStarred(id))

        // The ringtone row opens the picker; the tone picked becomes the contact's.
        tap(row(details, 9))
        // Tapping the ringtone row starts the platform ringtone picker.
        val picker = started()
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        val picked = Uri.parse("content://media/internal/audio/media/9")
        // receiveResult hands the screen the picker's RESULT_OK with the picked URI, as if a tone
        // had been chosen.
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        waitUntil { ringtone(id) == picked.toString() }
        assertEquals(picked.toString(), ringtone(id))

        // Share sends the contact's vCard.
        tap(menu(details, R.id.popupShare))
        val share = started()
        assertEquals(Intent.ACTION_SEND to "text/x-vcard", share.action to share.type)
        // The vCard is read back through the content resolver from the EXTRA_STREAM URI, then
        // checked for the name and number lines.
        val vcard = app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.reader().readText()
        assertTrue(vcard, vcard.contains("FN:Ann Lee") && vcard.contains("TEL:+15550101"))

        // Block (after its confirmation) blocks the number; the menu then offers to unblock it.
        tap(menu(details, R.id.popupBlock))
        // The number is blocked only once the confirmation popup is tapped.
        confirm()
        waitUntil { Providers.blockedNumbers().isNotEmpty() }
        assertEquals(listOf("+15550101"), Providers.blockedNumbers())
        // Row 2 is the phone row; once the number is blocked, its label gains " | Blocked".
        waitUntil { texts(row(details, 2)).contains("Mobile | Blocked") }
        // The same menu item now reads Unblock, and tapping it with confirmation removes the
        // number.
        val unblock = menu(details, R.id.popupBlock)
        assertEquals("Unblock", unblock.text.toString())
        tap(unblock)
        confirm()
        waitUntil { Providers.blockedNumbers().isEmpty() }
        assertEquals(listOf<String>(), Providers.blockedNumbers())

        // Delete (after its confirmation) removes the contact and closes the screen.
        tap(menu(details, R.id.popupDelete))
        confirm()
        waitUntil { Providers.contactNames().isEmpty() }
        assertEquals(listOf<String>(), Providers.contactNames())
        // After the delete, the screen is finishing.
        assertTrue(details.isFinishing)
    }

    @Test
    fun dataRowsBecomeRowsOfTheirKindInAFixedOrderWithTheirLabels() {
        Device.makeDefaultDialer()
        val calls = simReady()
        val id = Providers.addContact("Ann Lee", listOf("+1 (555) 010-1"))
        // is_super_primary = 1 marks this number as the default, shown with " | Default" and the
        // one the header calls.
        Providers.addData(id, Phone.CONTENT_ITEM_TYPE, "data1" to "5550102", "data2" to Phone.TYPE_WORK, "is_super_primary" to 1)
        Providers.addData(id, Phone.CONTENT_ITEM_TYPE, "data1" to "5550103", "data2" to Phone.TYPE_HOME)
        // Blocking the third number before the screen opens gives it the " | Blocked" label.
        Providers.block("5550103")
        // An empty note, which must give no row.
        Providers.addData(id, Note.CONTENT_ITEM_TYPE, "data1" to "")
        Providers.addData(id, Note.CONTENT_ITEM_TYPE, "data1" to "Second note")
        Providers.addData(id, Event.CONTENT_ITEM_TYPE, "data1" to "19900517", "data2" to Event.TYPE_BIRTHDAY)
        Providers.addData(id, Event.CONTENT_ITEM_TYPE, "data1" to "2015-06-20", "data2" to Event.TYPE_ANNIVERSARY)
        // --05-17 is in neither stored date form, so it shows as stored.
        Providers.addData(id, Event.CONTENT_ITEM_TYPE, "data1" to "--05-17", "data2" to Event.TYPE_OTHER)
        Providers.db.execSQL("UPDATE contacts SET custom_ringtone = 'content://media/internal/audio/media/404' WHERE _id = $id")
        // Overrides setUp's provider so MediaPlayer has no info for any URI, and the ringtone
        // can't be opened.
        ShadowMediaPlayer.setMediaInfoProvider { null }
        // Opened directly by contactId, not from the Contacts page.
        val details = open(id)
        // Numbers are shown normalized, marked default or blocked; an empty note gives no row; a
        // date in either stored form shows as day-month-year, any other form as stored. No company: only the name. A
        // ringtone that can't be opened shows as stored.
        assertEquals(listOf(listOf("Ann Lee"), listOf(), listOf("+15550101", "Mobile"), listOf("5550102", "Work | Default"),
            listOf("5550103", "Home | Blocked"), listOf("17-05-90"), listOf("20-06-15"), listOf("--05-17"), listOf("Second note"),
            listOf("Ringtone", "content://media/internal/audio/media/404")), rows(details))
        // The header calls the default number.
        tap(row(details, 0).findViewById(R.id.profileCall))
        // The first number listed is a different one, yet the call goes to the default.
        assertEquals(listOf(Uri.fromParts("tel", "5550102", null)), calls())
    }

    @Test
    fun backOffersAnAdOnlyFromTheThirdCountedPressAndADayAfterTheLastOne() {
        Device.online()
        Ads.store(Ads.config("adsClick" to 0, "interInterval" to 0))
        val id = Providers.addContact("Ann Lee", listOf("+15550101"))
        // Back-dates lastAdShownTime by hours × hour ms; for example, 23 hours is 82,800,000 ms
        // earlier, just under a day.
        fun lastAdHoursAgo(hours: Long) = Ads.prefs.edit().putLong("lastAdShownTime", System.currentTimeMillis() - hours * hour).commit()
        // Presses back through the dispatcher, as the system back key does, then idles.
        fun back(details: ContactDetailsActivity) = details.onBackPressedDispatcher.onBackPressed().also { idle() }
        var shown = 0L
        // shown is taken just before the ad is triggered, so a stamp at or after it proves the
        // time was written when the ad closed.
        fun stampedNow() = Ads.prefs.getLong("lastAdShownTime", 0) >= shown

        // Below three counted presses, and within a day of the last ad, back (or the back arrow) counts and leaves.
        lastAdHoursAgo(25)
        // Trace: with retryCount at 2 and the last ad 25 hours ago, back leaves without an ad. The
        // next press, at count 3, comes only 23 hours after the last ad and also leaves. Each
        // press adds one, giving 4.
        AdsManager.retryCount = 2
        open(id).also { back(it); assertTrue(it.isFinishing) }
        lastAdHoursAgo(23)
        // The toolbar's top button takes the same path as back.
        open(id).also { tap(it.binding.topButton); assertTrue(it.isFinishing) }
        assertEquals(4, AdsManager.retryCount)

        // A day after the last ad: a loaded interstitial shows; when it closes, the time is stamped and the screen leaves.
        lastAdHoursAgo(25)
        val first = open(id)
        // Loads an interstitial into the first screen before back is pressed.
        AdManager.loadInterstitial(first, AdsManager.loadAdsResponse())
        AppRunner.settle(Duration.ofSeconds(1))
        shown = System.currentTimeMillis()
        back(first)
        // Showing the ad resets retryCount to 0.
        assertEquals(0, AdsManager.retryCount)
        // While the ad is up, the screen stays; it leaves only once the ad is done.
        assertFalse(first.isFinishing)
        // After three more seconds, the screen has finished and the stamp is no older than shown.
        AppRunner.settle(Duration.ofSeconds(3))
        assertTrue(first.isFinishing && stampedNow())

        // With none loaded, the full-screen native ad; closing it does the same.
        lastAdHoursAgo(25)
        AdsManager.retryCount = 3
        // With the loaded interstitial cleared, the path falls to the full-screen native ad
        // dialog.
        AdManager.interstitialAd = null
        val second = open(id)
        shown = System.currentTimeMillis()
        tap(second.binding.topButton)
        assertFalse(second.isFinishing)
        // The native ad is a ContactDialog whose binding is the full-screen native layout; tapping
        // its close icon leaves the screen.
        val dialog = ShadowDialog.getLatestDialog() as ContactDialog
        tap((dialog.binding as FullScreenNativeBinding).closeIv)
        assertTrue(second.isFinishing && stampedNow())
    }
}
