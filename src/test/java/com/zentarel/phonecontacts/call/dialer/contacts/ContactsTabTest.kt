/*
 * Robolectric tests of the Contacts page and the code under it. The first test drives the page end
 * to end from the launcher: the list with letter headers and a fast scroller, the search box, the
 * account filter and sort chosen from the page's menu, multi-selection actions, and opening
 * details or the system editor. Two tests call ContactRepository's sorting and
 * ContactListViewModel's loading and search directly, and the last checks the stub shown when
 * contacts access is not granted. The page keeps its choices in contact_app_pref (account_type,
 * account_name, sorting_type), while sortedRows writes sorting_type and nameDisplayOrder through
 * CallUtils.preferences.
 */
package com.zentarel.phonecontacts.call.dialer.contacts

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.contacts.ContactRepository
import app.contacts2.CallUtils
import app.dialer.adapters.ContactViewHolder2
import app.dialer.ui.ContactFragment
import calllog.CallLogRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Contacts page (page 0 of the main screen), reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {
    /**
     * The getter reads the preferences afresh on each use.
     */
    private val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)

    /** Past the first run, the launcher's main screen with its Contacts page shown. */
    private fun openContactsPage(): Pair<Activity, ContactFragment> {
        // Marks the first run done; commit writes synchronously, before the launcher starts.
        prefs.edit().putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true)
            .putBoolean("isIntroLaunched", true).commit()
        val main = AppRunner.start(maxScreens = 2).last()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Item 0 of the bottom navigation is the Contacts page.
        nav.selectedItemId = nav.menu.getItem(0).itemId
        idle()
        val page = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        return main to page
    }

    /** Waits (main looper and background work) until [done] holds; fails if it never does. */
    private fun await(what: () -> Any?, done: () -> Boolean) {
        // waitUntil is followed by the same check as an assertion, with what() as its message, so
        // a condition that never holds fails and shows the current state.
        waitUntil(done)
        assertTrue(what().toString(), done())
    }

    /**
     * Advances the main looper 300 ms and runs what was posted in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The rows as the list shows them: header letters and names in the chosen name order (ad rows left out). */
    private fun rows(page: ContactFragment) = page.contactAdapter.currentList.filterIsInstance<ContactDetails>()
        .map { if (it.isAlphabeticIndex) it.name else ContactViewHolder2.displayName(it.name, it.surname) }

    /**
     * Scrolls the row into view before taking its view holder, since RecyclerView binds only rows
     * that are laid out; a name that is not listed gives -1 here.
     */
    private fun rowView(page: ContactFragment, name: String): View {
        val position = page.contactAdapter.currentList.indexOfFirst { it is ContactDetails && it.name == name }
        page.binding.rvContactList.scrollToPosition(position)
        idle()
        return page.binding.rvContactList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View) = mutableListOf<String>().also { AppRunner.visibleTexts(view, it) }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text exactly;
     * returns null if there is none.
     */
    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Opens the page's menu popup from ivMenu and clicks the item with the given id in the newest
     * popup.
     */
    private fun menuItem(page: ContactFragment, id: Int) {
        page.binding.ivMenu.performClick()
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * No idle here: callers follow with await or AppRunner.settle.
     */
    private fun selectionAction(page: ContactFragment, id: Int) {
        page.binding.multiSelectionOptionFlow.findViewById<View>(id).performClick()
    }

    @Test
    fun contactsPageListsSearchesFiltersSortsAndActsOnTheSelection() {
        Providers.install()
        Device.grantAll()
        Device.makeDefaultDialer()
        // Two accounts on the shadow AccountManager, so the account filter has entries besides
        // Phone Storage.
        shadowOf(AccountManager.get(AppRunner.app)).addAccount(Account("ann@gmail.com", "com.google"))
        shadowOf(AccountManager.get(AppRunner.app)).addAccount(Account("WhatsApp", "com.whatsapp"))
        val bob = Providers.addContact("Bob Stone", listOf("+15550102"), accountType = "com.google", accountName = "ann@gmail.com")
        val alice = Providers.addContact("alice Brown", listOf("+15550101"), listOf("alice@x.org"), "com.google", "ann@gmail.com")
        val carl = Providers.addContact("Carl Diaz", listOf("+15550103"), listOf("carl@y.org"), "com.whatsapp", "WhatsApp")
        // A contact with only an email, which the page must not list.
        Providers.addContact("No Number", emails = listOf("none@x.org"))
        val (main, page) = openContactsPage()

        // Six rows: three letter headers and the three contacts with numbers.
        await({ rows(page) }) { rows(page).size == 6 }
        // The lowercase name still sorts under "A", so names compare without case.
        assertEquals(listOf("A", "alice Brown", "B", "Bob Stone", "C", "Carl Diaz"), rows(page))
        assertEquals(listOf("A", "B", "C"), texts(page.binding.fastScrollerView))
        assertTrue(texts(page.binding.rvContactList).containsAll(listOf("alice Brown", "Bob Stone")))
        // The count shows the three listed contacts, leaving out both the headers and the contact
        // without a number.
        assertEquals(main.getString(R.string.search_contacts_count, 3), page.binding.tvContactCount.text.toString())

        // The main search box narrows the list by number, each row showing its matching number, then by name;
        // no match shows the empty page.
        val search = main.findViewById<EditText>(R.id.searchEditText)
        search.performClick()
        // "5550" is in every number, so all three remain, now without letter headers.
        search.setText("5550")
        await({ rows(page) }) { rows(page) == listOf("alice Brown", "Bob Stone", "Carl Diaz") }
        idle()
        for ((name, number) in listOf("alice Brown" to "+15550101", "Bob Stone" to "+15550102", "Carl Diaz" to "+15550103"))
            texts(rowView(page, name)).let { assertTrue(it.toString(), it.containsAll(listOf(name, number))) }
        // "0103" is in one number only.
        search.setText("0103")
        await({ rows(page) }) { rows(page) == listOf("Carl Diaz") }
        // Upper case finds a mixed-case name, so the search ignores case.
        search.setText("STONE")
        await({ rows(page) }) { rows(page) == listOf("Bob Stone") }
        search.setText("zzz")
        await({ texts(page.binding.root) }) { page.binding.layoutEmpty.visibility == View.VISIBLE }
        idle()
        // idle first lets the empty layout's text render.
        assertTrue(texts(page.binding.root).toString(), texts(page.binding.root).contains(main.getString(R.string.no_number_found)))
        search.setText("")
        await({ rows(page) }) { rows(page).size == 6 }

        // The menu's account filter: the accounts and Phone Storage are offered; WhatsApp keeps Carl alone.
        menuItem(page, R.id.tvBlockNumber)
        val accounts = ShadowDialog.getLatestDialog()
        // An account named like an email address is offered as the part before the @.
        assertTrue(texts(accounts.window!!.decorView).containsAll(listOf("ann", "WhatsApp", "Phone Storage")))
        CallUtils.lastActionTime = 0
        // The click listener sits on a row container rather than on the TextView, so the walk
        // climbs parents to the first view with a listener.
        viewWithText(accounts.window!!.decorView, "WhatsApp")!!.let { generateSequence(it) { v -> v.parent as? View } }
            .first { it.hasOnClickListeners() }.performClick()
        await({ rows(page) }) { rows(page) == listOf("C", "Carl Diaz") }
        // The chosen account's type and name are saved in the page's preferences.
        assertEquals("com.whatsapp" to "WhatsApp", prefs.getString("account_type", null) to prefs.getString("account_name", null))
        menuItem(page, R.id.tvBlockNumber)
        CallUtils.lastActionTime = 0
        // Phone Storage removes the filter, and all six rows return.
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "Phone Storage")!!.let { generateSequence(it) { v -> v.parent as? View } }
            .first { it.hasOnClickListeners() }.performClick()
        await({ rows(page) }) { rows(page).size == 6 }

        // The menu's sort: first names Z to A.
        menuItem(page, R.id.tvSpeedDial)
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rb_name_desc).performClick()
        // The sort is stored as column|direction.
        assertEquals("display_name|DESC", prefs.getString("sorting_type", null))
        await({ rows(page) }) { rows(page).first() == "C" }
        assertEquals(listOf("C", "Carl Diaz", "B", "Bob Stone", "A", "alice Brown"), rows(page))

        // A long press starts the selection; a tap adds to it; the selection's Favourites star both (not the messenger one).
        rowView(page, "Carl Diaz").performLongClick()
        idle()
        assertEquals(View.VISIBLE, page.binding.multiSelectionOptionFlow.visibility)
        rowView(page, "alice Brown").performClick()
        idle()
        selectionAction(page, R.id.selectionFavourite)
        await({ rows(page) }) { Providers.isStarred(alice) }
        // Of the two selected contacts, only the one outside the messenger account ends starred;
        // the unselected contact is untouched.
        assertFalse(Providers.isStarred(carl) || Providers.isStarred(bob))
        // The selection bar hides once the action is done.
        await({ page.viewModel.getSelectedContacts() }) { page.binding.multiSelectionOptionFlow.visibility == View.GONE }

        // One SMS and one email to the selected contacts.
        rowView(page, "Carl Diaz").performLongClick()
        rowView(page, "alice Brown").performClick()
        idle()
        selectionAction(page, R.id.selectionSms)
        // The started Intent wraps the message Intent in EXTRA_INTENT; the numbers are joined by
        // ';' in the scheme-specific part of its sms URI.
        val sms = AppRunner.settle(Duration.ofSeconds(2))!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals(setOf("+15550101", "+15550103"), sms.data!!.schemeSpecificPart.split(";").toSet())
        selectionAction(page, R.id.selectionEmail)
        val email = AppRunner.settle(Duration.ofSeconds(2))!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", email.data!!.scheme)
        // The email Intent carries every selected address in EXTRA_EMAIL under a mailto URI.
        assertEquals(setOf("alice@x.org", "carl@y.org"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toSet())

        // Closing the selection, a tap opens the contact's details; the add row opens the system editor.
        page.binding.ivClose.performClick()
        idle()
        rowView(page, "Bob Stone").performClick()
        val details = AppRunner.settle(Duration.ofSeconds(1))!!
        assertEquals(ContactDetailsActivity::class.java.name, details.component!!.className)
        // The details screen gets the contact id as a String extra.
        assertEquals(bob.toString(), details.getStringExtra("contactId"))
        CallUtils.lastActionTime = 0
        page.binding.tvAddNewContact.performClick()
        val add = AppRunner.settle(Duration.ofSeconds(1))!!
        // Adding starts the platform insert Intent for a new contact.
        assertEquals(Intent.ACTION_INSERT to "vnd.android.cursor.dir/contact", add.action to add.type)
    }

    /** Contacts with a structured name (given, family), as the platform stores them, for the name order and the alt sort. */
    private fun addNamed(given: String, family: String, vararg phones: String, accountType: String? = null, accountName: String? = null): Long =
        Providers.addContact("$given $family".trim(), phones.toList(), accountType = accountType, accountName = accountName).also {
            // Sets data2 (given name) and data3 (family name) on the StructuredName rows of the
            // contact's raw contacts. NULLIF stores NULL for an empty family name, so "3rd" with
            // "" has no surname. The display name is trimmed to "3rd" rather than "3rd ".
            Providers.db.execSQL("UPDATE data SET data2 = ?, data3 = NULLIF(?, '') WHERE raw_contact_id IN (SELECT _id FROM raw_contacts " +
                "WHERE contact_id = ?) AND mimetype = ?", arrayOf(given, family, it, StructuredName.CONTENT_ITEM_TYPE))
        }

    private fun sortedRows(sortingType: String): List<String> {
        // The sort under test is committed to CallUtils.preferences before the repository loads.
        CallUtils.preferences.edit().putString("sorting_type", sortingType).commit()
        val repo = ContactRepository(AppRunner.app)
        // Empty account type and name load every contact with a number, as Phone Storage does in
        // the filter test; sortAndGroupContacts then orders them and inserts the headers.
        return ContactRepository.sortAndGroupContacts(repo, ContactRepository.loadContacts(repo, "", ""))
            .map { if (it.isAlphabeticIndex) it.name else ContactViewHolder2.displayName(it.name, it.surname) }
    }

    @Test
    fun sortingTypeOrdersAndHeadsTheRowsAndNameOrderPicksTheShownName() {
        Providers.install()
        Device.grantAll()
        addNamed("bob", "Stone", "+15550102")
        addNamed("Ann", "Lee", "+15550101")
        addNamed("3rd", "", "+15550103")
        // Names compare without case; a name that starts with no letter goes under "#".
        assertEquals(listOf("#", "3rd", "A", "Ann Lee", "B", "bob Stone"), sortedRows("display_name|ASC"))
        // DESC reverses both the headers and the rows, with "#" last.
        assertEquals(listOf("B", "bob Stone", "A", "Ann Lee", "#", "3rd"), sortedRows("display_name|DESC"))
        // The alternative sort goes by surname ("Lee, Ann") and heads by its letter; surname first shows it without the comma.
        CallUtils.preferences.edit().putString("nameDisplayOrder", "surnameFirst").commit()
        // Under surnameFirst, the rows read surname then given name, and "3rd", with no surname,
        // still heads under "#".
        assertEquals(listOf("#", "3rd", "L", "Lee Ann", "S", "Stone bob"), sortedRows("display_name_alt|ASC"))
        assertEquals(listOf("S", "Stone bob", "L", "Lee Ann", "#", "3rd"), sortedRows("display_name_alt|DESC"))
        CallUtils.preferences.edit().putString("nameDisplayOrder", "firstNameFirst").commit()
        // With firstNameFirst, the order and headers stay by surname (L before S), while the rows
        // show the given name first.
        assertEquals(listOf("#", "3rd", "L", "Ann Lee", "S", "bob Stone"), sortedRows("display_name_alt|ASC"))
    }

    @Test
    fun theAccountFilterAndTheSearchNarrowTheContacts() {
        Providers.install()
        Device.grantAll()
        // One contact with two numbers, to check it appears once, holding both.
        addNamed("Ann", "Lee", "+15550101", "+15550111", accountType = "com.google", accountName = "ann@gmail.com")
        addNamed("Bob", "Stone", "+15550102", accountType = "com.google", accountName = "other@gmail.com")
        addNamed("Carl", "Diaz", "+15550103")
        // This contact has no number, so it is absent from every load even though its account
        // matches.
        Providers.addContact("No Number", emails = listOf("none@x.org"), accountType = "com.google", accountName = "ann@gmail.com")
        // The view model is built straight from the repositories, without a screen.
        val model = ContactListViewModel(ContactRepository(AppRunner.app), CallLogRepository(AppRunner.app))
        fun load(type: String, name: String): List<ContactDetails> {
            model.saveContact(type, name)
            // Waits until the reload that saveContact requested has finished before reading
            // contactsState; letter headers are then dropped.
            waitUntil { model.sortOrderState.value !is app.calls.jobs.ReloadRequest }
            return model.contactsState.value.filter { !it.isAlphabeticIndex }
        }
        fun shown(query: String): List<String> {
            // filterContact narrows the loaded list into filteredContacts.
            model.filterContact(query)
            return model.filteredContacts.value.map { it.name }
        }
        // Phone Storage (no account) lists every contact with a number, each once with all its numbers.
        val all = load("", "")
        assertEquals(listOf("Ann Lee", "Bob Stone", "Carl Diaz"), all.map { it.name }.sorted())
        assertEquals(setOf("+15550101", "+15550111"), all.single { it.name == "Ann Lee" }.numbers.toSet())
        // Both the account's type and its name must match.
        assertEquals(listOf("Ann Lee"), load("com.google", "ann@gmail.com").map { it.name })
        // An empty name with a type keeps every contact of that type, here from two accounts.
        assertEquals(listOf("Ann Lee", "Bob Stone"), load("com.google", "").map { it.name }.sorted())
        // The search matches a name without case or any of the numbers, and leaves the headers out; blank shows all rows.
        load("", "")
        assertEquals(listOf("Bob Stone"), shown("sTo"))
        // "0111" is in the contact's second number, so every number is searched.
        assertEquals(listOf("Ann Lee"), shown("0111"))
        assertEquals(listOf<String>(), shown("zzz"))
        // A blank query counts as none and returns the whole list, headers included.
        assertEquals(listOf("A", "Ann Lee", "B", "Bob Stone", "C", "Carl Diaz"), shown(" "))
    }

    @Test
    fun withoutTheContactsPermissionThePageAsksForIt() {
        // No grantAll here, so the contacts permission stays denied.
        Providers.install()
        Providers.addContact("Ann Lee", listOf("+15550101"))
        val (main, page) = openContactsPage()
        // The list is hidden and the stub asks for the permission; no contacts are loaded.
        assertEquals(View.GONE, page.binding.rvContactList.visibility)
        val stub = page.emptyStub!!
        assertTrue(texts(stub).containsAll(listOf(main.getString(R.string.permission_required), main.getString(R.string.grant_permission_contacts))))
        assertTrue(page.contactAdapter.currentList.isEmpty())
    }
}
