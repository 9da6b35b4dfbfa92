/*
 * Robolectric UI tests walk Settings to export the phone's contacts to a .vcf file and to import
 * one back. The document picker is faked: the test waits for the app to start a create-document or
 * open-document intent, registers an output or input stream for a document URI on the shadow
 * resolver, and delivers that URI as the activity result. Exported files are parsed with ez-vcard
 * and checked field by field, and a full round trip compares the Data rows before and after. Each
 * test starts with an empty database and every manifest permission granted.
 */
package com.zentarel.phonecontacts.call.dialer.vcard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Photo
import androidx.recyclerview.widget.RecyclerView
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import ezvcard.Ezvcard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Settings' export to a .vcf file the user names, and import of a .vcf file the user picks, into the phone's storage. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class VCardTest {
    /**
     * Runs before each test, so every test starts with no contacts and all permissions granted.
     */
    @Before
    fun setUp() {
        Providers.install()
        Device.grantAll()
    }

    /** Ann with a number of each kind of data the export writes (and with [anniversary] one it leaves out), and Bob with a number. */
    private fun addContacts(anniversary: Boolean = false) {
        // Ann is added before Bob, so she has the lower contact id and her card comes first.
        val ann = Providers.addContact("Ann Lee", listOf("5550101", "5550102"), listOf("ann@example.org"))
        Providers.addData(ann, Organization.CONTENT_ITEM_TYPE, "data1" to "Acme", "data4" to "Engineer")
        Providers.addData(ann, Event.CONTENT_ITEM_TYPE, "data1" to "1990-04-07", "data2" to Event.TYPE_BIRTHDAY)
        // When included, the anniversary is added after the birthday, so it has the higher row id.
        if (anniversary) Providers.addData(ann, Event.CONTENT_ITEM_TYPE, "data1" to "2015-06-20", "data2" to Event.TYPE_ANNIVERSARY)
        Providers.addData(ann, Note.CONTENT_ITEM_TYPE, "data1" to "met at work")
        // The photo is three known bytes so the export and the round trip can compare them
        // exactly; data() reads them as hex.
        Providers.addData(ann, Photo.CONTENT_ITEM_TYPE, "data15" to byteArrayOf(1, 2, 3))
        Providers.addContact("Bob Stone", listOf("5550202"))
    }

    /** The document picker's request (the started activities before it taken off the queue). */
    private fun request(action: String): Intent {
        // nextStartedActivity takes each intent off the queue, so intents started before the match
        // are dropped, and a later call looks only at newer ones.
        var found: Intent? = null
        waitUntil { found = generateSequence { shadowOf(AppRunner.app).nextStartedActivity }.firstOrNull { it.action == action }; found != null }
        return found!!
    }

    /**
     * Settings, Export contacts, Phone Storage, select all, export, and the file named in the document picker; with
     * [cancelFirst] the first picker is cancelled and the export tapped again.
     */
    private fun export(settings: SettingsActivity, cancelFirst: Boolean = false): File {
        SettingsScreen.tap(settings, R.id.llExportContacts)
        val accounts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.accountRv)
        // The tap goes to the list item holding the "Phone Storage" text, not to the text view
        // itself.
        SettingsScreen.tap(accounts.findContainingItemView(SettingsScreen.viewWithText(accounts, "Phone Storage")!!)!!)
        val screen = AppRunner.open(SettingsScreen.started(ExportContactSelectorActivity::class.java)) as ExportContactSelectorActivity
        // Select all is tapped only after the selector's list shows contacts.
        waitUntil { screen.contactAdapter.itemCount > 0 }
        SettingsScreen.tap(screen.getBinding().selectButton)
        SettingsScreen.tap(screen.getBinding().actionText)
        if (cancelFirst) {
            // Cancelling the first picker takes its request off the queue, so the request found
            // below is the one from the second tap.
            shadowOf(screen).receiveResult(request(Intent.ACTION_CREATE_DOCUMENT), Activity.RESULT_CANCELED, null)
            SettingsScreen.tap(screen.getBinding().actionText)
        }
        val request = request(Intent.ACTION_CREATE_DOCUMENT)
        val out = File(AppRunner.app.filesDir, "out.vcf")
        val doc = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Aout.vcf")
        // Whatever the app writes to this document URI goes into out.vcf, which the test then
        // reads.
        shadowOf(AppRunner.app.contentResolver).registerOutputStream(doc, out.outputStream())
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(doc))
        // After saving, the app is expected to go to the main activity within five seconds.
        assertEquals(NEW_MAIN, AppRunner.settle(Duration.ofSeconds(5))?.component?.className)
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast())
        return out
    }

    /** Settings, Import contacts, Phone Storage, Import and the file picked; returns the selector it opens, if any. */
    private fun pick(settings: SettingsActivity, file: File): ImportContactSelectorActivity? {
        // The steps mirror export, except that this flow starts its own import activity and a file
        // picker.
        SettingsScreen.tap(settings, R.id.llImportContacts)
        val screen = AppRunner.open(SettingsScreen.started(ContactImportActivity::class.java)) as ContactImportActivity
        val accounts = screen.getBinding().accountList
        SettingsScreen.tap(accounts.findContainingItemView(SettingsScreen.viewWithText(accounts, "Phone Storage")!!)!!)
        SettingsScreen.tap(screen.getBinding().actionButton)
        val request = request(Intent.ACTION_OPEN_DOCUMENT)
        val doc = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + file.name)
        // The app reads the picked document URI and gets the test file's bytes.
        shadowOf(AppRunner.app.contentResolver).registerInputStream(doc, file.inputStream())
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(doc))
        // A null from settle means no activity started, which is the no-vCard case; otherwise the
        // started intent is opened as the import selector.
        return AppRunner.settle(Duration.ofSeconds(3))?.let { AppRunner.open(it) as ImportContactSelectorActivity }
    }

    /** Each contact's data rows as the export reads them: kind, value, title or normalized number, photo. */
    private fun data(): List<String> = Providers.db.rawQuery(
        "SELECT display_name, mimetype, data1, data4, hex(data15) FROM v_data WHERE data1 IS NOT NULL OR data15 IS NOT NULL ORDER BY 1, 2, 3", null,
    ).use { c -> List(c.count) { c.moveToPosition(it); (0 until c.columnCount).joinToString("|") { i -> c.getString(i) ?: "" } } }

    @Test
    fun exportWritesEachPickedContactAsAVCardWithItsData() {
        // An anniversary after the birthday doesn't take the birthday's place.
        addContacts(anniversary = true)
        // A cancelled document picker opens again on the next export.
        val cards = Ezvcard.parse(export(SettingsScreen.open(), cancelFirst = true).toPath()).all()
        // The cards come in the order Ann, Bob, which matches their contact ids.
        assertEquals(listOf("Ann Lee", "Bob Stone"), cards.map { it.formattedName.value })
        val ann = cards[0]
        assertEquals(listOf("5550101", "5550102"), ann.telephoneNumbers.map { it.text })
        assertEquals(listOf("ann@example.org"), ann.emails.map { it.value })
        assertEquals(listOf("Acme"), ann.organization.values)
        assertEquals("Engineer", ann.titles.single().value)
        // The birthday is kept even though an anniversary row comes after it.
        assertEquals("1990-04-07", ann.birthday.date.toString())
        assertEquals("met at work", ann.notes.single().value)
        assertEquals(listOf<Byte>(1, 2, 3), ann.photos.single().data.toList())
        assertEquals(listOf("5550202"), cards[1].telephoneNumbers.map { it.text })
    }

    @Test
    fun aFileExportedAndImportedIntoAnEmptyPhoneGivesBackTheSameContacts() {
        addContacts()
        // Rows are sorted by name, kind and value, so new row ids after the import don't affect
        // the comparison.
        val before = data()
        val settings = SettingsScreen.open()
        val file = export(settings)
        // Reinstalling empties the phone while the open Settings screen stays in use for the
        // import.
        Providers.install()
        val selector = pick(settings, file)!!
        waitUntil { selector.contactAdapter.itemCount > 0 }
        SettingsScreen.tap(selector.getBinding().selectButton)
        SettingsScreen.tap(selector.getBinding().actionText)
        assertEquals(NEW_MAIN, AppRunner.settle(Duration.ofSeconds(5))?.component?.className)
        // The toast counts both imported contacts.
        assertEquals("Imported 2 contacts", ShadowToast.getTextOfLatestToast())
        // The imported rows must equal the exported ones, including Ann's organization, title,
        // birthday, note and photo bytes.
        assertEquals(before, data())
        // The card's given name is stored as the given name.
        assertEquals(listOf("Ann Lee", "Bob Stone"), Providers.db.rawQuery(
            "SELECT data2 FROM v_data WHERE mimetype = 'vnd.android.cursor.item/name' AND data2 IS NOT NULL ORDER BY 1", null,
        ).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } })
    }

    @Test
    fun aFileWithNoVCardOpensNoSelectorAndImportsNothing() {
        // The file has a .vcf name but holds no vCard.
        val file = File(AppRunner.app.filesDir, "notes.vcf").apply { writeText("just some notes\n") }
        assertNull(pick(SettingsScreen.open(), file))
        assertEquals("No contacts found in the file", ShadowToast.getTextOfLatestToast())
        // Nothing was written, so the phone still has no contacts.
        assertEquals(listOf<String>(), Providers.contactNames())
    }

    private companion object {
        /**
         * The activity both export and import are expected to return to once they finish.
         */
        const val NEW_MAIN = "com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity"
    }
}
