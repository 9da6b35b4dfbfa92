/*
 * Drives the Favourites page from a launcher start through a full starring round trip, reading
 * what it shows straight from its RecyclerView adapter. After the first-run flags are cleared and
 * one starred contact is added, the bottom navigation opens page 2. The overflow menu's picker
 * then stars a second contact, and a tap on a row opens its details, whose star button unstars
 * that contact. Because the page reloads only on resume and in the background, each change is
 * followed by backTo and a waitUntil before the assertions.
 */
package com.zentarel.phonecontacts.call.dialer.favourites

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import app.dialer.adapters.MixedListAdapter
import app.dialer.ui.FavoriteFragment
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.settings.waitUntil
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Favourites page (page 2 of the main screen), reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * Runs the main looper over 300 ms of posted work, so clicks and fragment transactions take
     * effect before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    private fun list(page: FavoriteFragment) = page.requireView().findViewById<RecyclerView>(R.id.rvFavourite)
    /**
     * Casts every adapter item to ContactDetails, so it only holds while the list contains nothing
     * but contact rows.
     */
    private fun names(page: FavoriteFragment) = (list(page).adapter as MixedListAdapter).currentList.map { (it as ContactDetails).name }
    /**
     * A hidden list counts as empty, so a wait for rows cannot be satisfied by stale items behind
     * an empty state.
     */
    private fun shown(page: FavoriteFragment) = if (list(page).visibility == View.VISIBLE) names(page) else emptyList()

    /** Leaving the main screen for another and coming back: the page reloads on resume. */
    private fun backTo(main: NewMainActivity) {
        // Finds the controller that owns this activity instance; pausing then resuming it triggers
        // the page's reload.
        AppRunner.screens.first { it.get() === main }.pause().resume()
        idle()
    }

    @Test
    fun pageListsStarredContactsTheMenuAddsOneAndTheDetailsStarRemovesOne() {
        // Providers and permissions must be in place before launch, since the page reads contacts
        // as soon as it is created.
        Providers.install()
        Device.grantAll()
        // Both flags are set so that the launcher goes straight to the main screen rather than the
        // first-run screens.
        AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true).commit()
        val ann = Providers.addContact("Ann Lee", listOf("5550101"))
        val bob = Providers.addContact("Bob Stone", listOf("5550202"), starred = true)
        // With at most two screens started, the last one is the main screen.
        val main = AppRunner.start(maxScreens = 2).last() as NewMainActivity
        // Menu item 2 is the Favourites page; clicking its view switches the pager.
        main.binding.bottomNav.findViewById<View>(main.binding.bottomNav.menu.getItem(2).itemId).performClick()
        idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        // The list loads in the background, so the test waits before asserting that only the
        // starred Bob is listed.
        waitUntil { shown(page).isNotEmpty() }
        assertEquals(listOf("Bob Stone"), shown(page))

        // The menu's first item opens the contact picker; the picked contact is starred.
        main.binding.ivSearchMore.performClick()
        // The popup's tvSort view is the item that opens the contact picker.
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tvSort).performClick()
        // settle waits up to one second for the started intent, which open then launches as a real
        // activity.
        val picker = AppRunner.open(AppRunner.settle(Duration.ofSeconds(1))!!) as SpeedContactSelectionActivity
        waitUntil { picker.contactAdapter.itemCount > 0 }
        val row = picker.contactAdapter.currentList.indexOfFirst { it is ContactDetails && it.name == "Ann Lee" }
        val rows = picker.findViewById<RecyclerView>(R.id.rvSpeedContacts)
        // Clears the click debounce so the row tap is not swallowed as too soon after the previous
        // one.
        CallUtils.lastActionTime = 0
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(Providers.isStarred(ann))
        assertTrue(picker.isFinishing)
        backTo(main)
        // Both starred contacts now show, Ann at position 0 and Bob at position 1.
        waitUntil { shown(page).size == 2 }
        assertEquals(listOf("Ann Lee", "Bob Stone"), shown(page))

        // A tap opens the contact's details, whose star button takes the contact off the favourites.
        CallUtils.lastActionTime = 0
        // Position 1 is Bob, so the details intent must carry his id.
        list(page).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = AppRunner.settle(Duration.ofSeconds(1))!!
        // The contact id travels as a string extra, so it is compared with bob's id in string
        // form.
        assertEquals(bob.toString(), intent.getStringExtra("contactId"))
        val details = AppRunner.open(intent) as ContactDetailsActivity
        waitUntil { details.contactDetails != null }
        details.binding.secondaryButton.performClick()
        waitUntil { !Providers.isStarred(bob) }
        assertFalse(Providers.isStarred(bob))
        backTo(main)
        waitUntil { shown(page).size == 1 }
        assertEquals(listOf("Ann Lee"), shown(page))
    }
}
