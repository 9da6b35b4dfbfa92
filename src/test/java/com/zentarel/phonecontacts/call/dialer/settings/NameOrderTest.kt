/*
 * Switches the name display order to surname first in the Settings dialog and checks the stored
 * value, that the dialog closes, that leaving Settings returns RESULT_OK, and that the contacts
 * list then shows the contact as "Lee Ann". The contact's name parts are written straight into the
 * provider's data table before Settings is opened.
 */
package com.zentarel.phonecontacts.call.dialer.settings

import android.app.Activity
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.widget.RadioButton
import app.contacts2.CallUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.texts
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NameOrderTest {
    @Test
    fun surnameFirstIsKeptAndTheContactsListFollows() {
        Providers.install()
        Device.grantAll()
        Providers.addContact("Ann Lee", phones = listOf("+15550101"))
        // data2 and data3 are the given and family name columns of StructuredName; setting them
        // gives the surname-first order two separate parts to swap, so "Ann Lee" becomes "Lee
        // Ann".
        Providers.db.execSQL("UPDATE data SET data2 = 'Ann', data3 = 'Lee' WHERE mimetype = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE))
        val settings = SettingsScreen.open()
        tap(settings, R.id.nameOrderLL)
        val dialog = ShadowDialog.getLatestDialog()
        // First name first is the selection before any choice is made.
        assertTrue(dialog.findViewById<RadioButton>(R.id.first_name_first_radio).isChecked)
        dialog.findViewById<RadioButton>(R.id.surname_first_radio).performClick()

        assertEquals("surnameFirst", CallUtils.preferences.getString("nameDisplayOrder", null))
        assertFalse(dialog.isShowing)
        tap(settings, R.id.ivBack)
        // Leaving Settings is expected to report RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        val main = AppRunner.start(maxScreens = 2).last()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // The first bottom-nav item is selected, the tab whose list should show the reordered
        // name; waitUntil gives it time to load.
        nav.selectedItemId = nav.menu.getItem(0).itemId
        waitUntil { "Lee Ann" in texts(main) }
        assertTrue(texts(main).toString(), "Lee Ann" in texts(main))
    }
}
