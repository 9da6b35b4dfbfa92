/*
 * Checks the three contact clean-up screens reached from settings, against the fake contacts
 * provider: contacts with no number, contacts with no name, and duplicates grouped by exact name
 * for merging. Each test seeds contacts, taps a settings row and opens the activity that tap
 * started. It then waits for the lists to fill, since loading finishes after the screen opens.
 * Each deletion or merge is checked both in the screen's rows and in the provider's contact names.
 * Where a screen empties, its empty state is checked again after a pause and resume.
 */
package com.zentarel.phonecontacts.call.dialer.cleanup

import android.app.Activity
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.MergeContactNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.texts
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings' contact clean-up screens: contacts without a number, without a name, and duplicates by name. */
@RunWith(RobolectricTestRunner::class)
class ContactCleanupTest {
    @Before
    fun setUp() {
        Providers.install()
        // Every test starts with all permissions granted; the last one denies the contact
        // permissions itself.
        Device.grantAll()
    }

    /**
     * Taps the given settings row, then opens the activity of class cls that the tap started.
     */
    private fun openFromSettings(row: Int, cls: Class<out Activity>): Activity {
        tap(SettingsScreen.open(), row)
        return AppRunner.open(started(cls))
    }

    /**
     * Looked up on each call, so every check sees the screen's current list view.
     */
    private fun list(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id)

    /** The row's view, once the list has laid out its last change. */
    private fun row(screen: Activity, id: Int, position: Int): View {
        // A holder exists for the position only after the list has laid out, so callers wait
        // rather than read a missing or stale row.
        waitUntil { list(screen, id).findViewHolderForAdapterPosition(position) != null }
        return list(screen, id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** The names of the list's rows as the screen shows them. */
    private fun rowNames(screen: Activity, id: Int): List<String> {
        val rv = list(screen, id)
        // A hidden list counts as no rows, which is how the empty state reads.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Each row's first visible text is taken as its name; for an unnamed contact that is its
        // number.
        return (0 until rv.adapter!!.itemCount).map { mutableListOf<String>().also { out -> AppRunner.visibleTexts(row(screen, id, it), out) }.first() }
    }

    @Test
    fun contactsWithoutANumberAreListedOnceAndTheSelectedOnesDeleted() {
        // Bob has only an email and Cy has nothing, so both lack a number; Ann has one and must
        // not be listed.
        Providers.addContact("Ann", phones = listOf("5550101"))
        Providers.addContact("Bob", emails = listOf("bob@example.com"))
        Providers.addContact("Cy")
        val screen = openFromSettings(R.id.llNoNumber, NoNumberActivity::class.java)
        val controller = AppRunner.screens.last()
        waitUntil { rowNames(screen, R.id.rvNoNumber) == listOf("Bob", "Cy") }
        assertEquals(listOf("Bob", "Cy"), rowNames(screen, R.id.rvNoNumber))

        // A long press starts selection: the delete action and the select-all box show; a tap selects a row.
        assertTrue(!shown(screen, R.id.tvToolbarTitle))
        row(screen, R.id.rvNoNumber, 0).performLongClick()
        assertTrue(shown(screen, R.id.tvToolbarTitle) && shown(screen, R.id.cbSelectAll))
        // Bob is row 0, so he is the one deleted.
        tap(row(screen, R.id.rvNoNumber, 0))
        tap(screen, R.id.tvToolbarTitle)
        waitUntil { rowNames(screen, R.id.rvNoNumber) == listOf("Cy") }
        // The provider now holds Ann and Cy, so the delete reached the provider and not just the
        // list.
        assertEquals(listOf("Ann", "Cy"), Providers.contactNames())
        // Selection mode ends after the delete.
        assertTrue(!shown(screen, R.id.tvToolbarTitle))

        // Deleting the last one leaves nothing to clean; the screen says so, also when it comes back.
        row(screen, R.id.rvNoNumber, 0).performLongClick()
        tap(row(screen, R.id.rvNoNumber, 0))
        tap(screen, R.id.tvToolbarTitle)
        waitUntil { Providers.contactNames() == listOf("Ann") && !shown(screen, R.id.rvNoNumber) }
        // A pause and resume must leave the empty state in place.
        controller.pause().resume()
        waitUntil { !shown(screen, R.id.rvNoNumber) }
        assertEquals(listOf("Ann"), Providers.contactNames())
        // Passing texts(screen) as the message shows everything on screen if the check fails.
        assertTrue(texts(screen).toString(), "Every contact has a number" in texts(screen) && !shown(screen, R.id.rvNoNumber))
    }

    @Test
    fun contactsWithoutANameAreListedByNumberAndTheSelectedOnesDeleted() {
        Providers.addContact("Ann", phones = listOf("5550101"))
        // An empty name and a name equal to the number both count as unnamed; Bob has a name but
        // no number and is not listed.
        Providers.addContact("", phones = listOf("5550102"))
        Providers.addContact("5550103", phones = listOf("5550103"))
        Providers.addContact("Bob", emails = listOf("bob@example.com"))
        val screen = openFromSettings(R.id.llUnnamed, UnnamedContactActivity::class.java)
        val controller = AppRunner.screens.last()
        waitUntil { rowNames(screen, R.id.rvUnnamed).size == 2 }
        // Rows show each contact's number in place of a name.
        assertEquals(listOf("5550102", "5550103"), rowNames(screen, R.id.rvUnnamed))

        // A long press selects its row and shows the delete action; deleting removes that contact only.
        row(screen, R.id.rvUnnamed, 1).performLongClick()
        // On this screen the selected row's check box is selectionCheckBox; there is no select-all
        // box.
        assertTrue(shown(screen, R.id.tvToolbarTitle) && shown(screen, R.id.selectionCheckBox))
        tap(screen, R.id.tvToolbarTitle)
        waitUntil { rowNames(screen, R.id.rvUnnamed) == listOf("5550102") }
        // Only 5550103 was deleted; the nameless 5550102 and the number-less Bob remain.
        assertEquals(listOf("Ann", "5550102", "Bob"), Providers.contactNames())

        // A long press on the last row selects it; deleting it empties the list.
        row(screen, R.id.rvUnnamed, 0).performLongClick()
        tap(screen, R.id.tvToolbarTitle)
        waitUntil { !shown(screen, R.id.rvUnnamed) }
        controller.pause().resume()
        waitUntil { !shown(screen, R.id.rvUnnamed) }
        assertEquals(listOf("Ann", "Bob"), Providers.contactNames())
        // The delete action hides again once nothing is left.
        assertTrue(texts(screen).toString(), "Every contact has a name" in texts(screen) && !shown(screen, R.id.tvToolbarTitle))
    }

    @Test
    fun duplicatesByNameAreMergedIntoOneContact() {
        Providers.addContact("Ann", phones = listOf("5550101"))
        // Two contacts named Ann with different numbers form one duplicate group; Bob stands alone
        // and is not listed.
        Providers.addContact("Ann", phones = listOf("5550102"))
        Providers.addContact("Bob", phones = listOf("5550199"))
        val screen = openFromSettings(R.id.rlMergeContacts, MergeContactNumberActivity::class.java)
        waitUntil { list(screen, R.id.rvDuplicates).adapter?.itemCount == 1 }
        // The row shows the name, then the group's numbers joined by a space.
        assertEquals(listOf("Ann", "5550101 5550102"), mutableListOf<String>().also { AppRunner.visibleTexts(row(screen, R.id.rvDuplicates, 0), it) })

        // Merges the listed group; the empty state appears once the merge is done.
        tap(screen, R.id.mergeActionButton)
        waitUntil { shown(screen, R.id.mergeEmptyGroup) }
        assertEquals(listOf("Ann", "Bob"), Providers.contactNames())
        // Reads the provider's data view directly: the remaining Ann must carry both numbers as
        // phone rows.
        val annNumbers = Providers.db.rawQuery("SELECT data1 FROM v_data WHERE display_name = 'Ann' AND mimetype = ?", arrayOf(Phone.CONTENT_ITEM_TYPE))
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
        // Compared as a set, since the rows come back in no fixed order.
        assertEquals(setOf("5550101", "5550102"), annNumbers.toSet())
        assertTrue(texts(screen).toString(), "No duplicate contacts" in texts(screen) && !shown(screen, R.id.mergeActionButton))
    }

    @Test
    fun withoutContactAccessTheMergePromptAsksForItAndTheListLoadsOnceGranted() {
        Providers.addContact("Ann", phones = listOf("5550101"))
        Providers.addContact("Ann", phones = listOf("5550102"))
        // Only the contact permissions are denied, so the screen must show its prompt instead of
        // the list.
        shadowOf(AppRunner.app).denyPermissions(*CallUtils.contactPermissions)
        val screen = openFromSettings(R.id.rlMergeContacts, MergeContactNumberActivity::class.java)
        assertTrue(shown(screen, R.id.mergePermissionPrompt) && !shown(screen, R.id.rvDuplicates))
        tap(screen, R.id.mergePermissionPrompt)
        // The prompt requests exactly CallUtils.contactPermissions, in that order.
        assertEquals(CallUtils.contactPermissions.toList(), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        Device.grantAll()
        // After the grant, a resume alone makes the list load, with no further tap on the prompt.
        AppRunner.screens.last().pause().resume()
        waitUntil { list(screen, R.id.rvDuplicates).adapter?.itemCount == 1 }
        assertTrue(!shown(screen, R.id.mergePermissionPrompt))
    }

    @Test
    fun duplicatesAreContactsWithNumbersThatShareTheExactName() {
        // Names must match exactly, case included: ann below is kept apart from Ann.
        Providers.addContact("Cy", phones = listOf("5550301"))
        Providers.addContact("Ann", phones = listOf("5550101", "5550102"))
        Providers.addContact("Cy", phones = listOf("5550302"))
        Providers.addContact("Ann", phones = listOf("5550103"))
        Providers.addContact("Cy", phones = listOf("5550303"))
        Providers.addContact("Bob", phones = listOf("5550201", "5550202"))  // one contact, two numbers: no duplicate
        Providers.addContact("ann", phones = listOf("5550104"))              // another name
        Providers.addContact("Dee"); Providers.addContact("Dee")            // no numbers: not looked at
        // Cast to read contactGroups, the groups the screen built.
        val screen = openFromSettings(R.id.rlMergeContacts, MergeContactNumberActivity::class.java) as MergeContactNumberActivity
        waitUntil { screen.contactGroups.isNotEmpty() }

        // The groups' order is asserted as Cy then Ann, but members are compared sorted by their
        // first number, so only the order of the groups is fixed.
        val groups = screen.contactGroups.map { g -> g.name to g.contacts.map { it.numbers } }
        assertEquals(listOf(
            "Cy" to listOf(listOf("5550301"), listOf("5550302"), listOf("5550303")),
            "Ann" to listOf(listOf("5550101", "5550102"), listOf("5550103")),
        ), groups.map { (name, numbers) -> name to numbers.sortedBy { it.first() } })
        // Bob's two numbers sit on one contact, so he forms no group and is not shown.
        assertTrue(texts(screen).containsAll(listOf("Cy", "Ann")) && "Bob" !in texts(screen))
        // Each group's members are distinct contacts; only the first of each name carries the flag.
        screen.contactGroups.forEach { g ->
            assertEquals(g.contacts.size, g.contacts.map { it.contactId }.toSet().size)
            // For Cy's three members the expected flags are true, false, false.
            assertEquals(listOf(true) + List(g.contacts.size - 1) { false }, g.contacts.map { it.isFirst })
        }
    }
}
