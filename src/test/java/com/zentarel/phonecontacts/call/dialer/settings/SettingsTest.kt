/*
 * Covers the rows of SettingsActivity, each test opening it through SettingsScreen.open as a user
 * would. The first test checks that every navigation row starts its own activity and that export
 * goes through an account chooser; the second that rate, share and privacy policy send view or
 * send intents; the third that privacy settings change consent only when online. Started intents
 * are read from the application's shadow, and started() takes the next one, so each row's activity
 * is consumed before the next row is tapped. The consent state is read from the ConsentInformation
 * object for the settings screen.
 */
package com.zentarel.phonecontacts.call.dialer.settings

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdsManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity
import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.MergeContactNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity
import com.zentarel.phonecontacts.call.dialer.activities.ThemeSetActivity
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.open
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.started
import com.zentarel.phonecontacts.call.dialer.settings.SettingsScreen.tap
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun eachRowOpensItsScreen() {
        // Providers and permissions are set up only in this test, the one that opens the contact
        // screens.
        Providers.install()
        Device.grantAll()
        val settings = open()
        val rows = listOf(
            R.id.llLanguage to LanguageActivity::class.java, R.id.llTheme to ThemeSetActivity::class.java,
            R.id.llAfterCall to CallFeatureActivity::class.java, R.id.llBlockedNumbers to BlockedNumberActivity::class.java,
            R.id.llSpeedDial to SpeedDialActivity::class.java, R.id.llNoNumber to NoNumberActivity::class.java,
            R.id.llUnnamed to UnnamedContactActivity::class.java, R.id.rlMergeContacts to MergeContactNumberActivity::class.java,
            R.id.llImportContacts to ContactImportActivity::class.java,
        )
        // All rows are tapped on the same Settings screen; started checks the class named by the
        // intent, and the created activity's class is compared once more.
        for ((row, screen) in rows) {
            tap(settings, row)
            assertEquals(screen, AppRunner.open(started(screen)).javaClass)
        }
        // Export asks for the account first; the device's own storage is always listed.
        tap(settings, R.id.llExportContacts)
        // The account chooser is a dialog; its list is searched for the "Phone Storage" label and
        // the row holding it is tapped.
        val accounts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.accountRv)
        tap(accounts.findContainingItemView(SettingsScreen.viewWithText(accounts, "Phone Storage")!!)!!)
        AppRunner.open(started(ExportContactSelectorActivity::class.java))
    }

    @Test
    fun rateShareAndPrivacyPolicySendTheirIntents() {
        val settings = open()
        // Cleared first, so the assertion below shows that tapping Rate us set the flag.
        AdsManager.appOpenAdShown = false
        tap(settings, R.id.llRateUs)
        val rate = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The store page address is built from the running package name.
        assertEquals("http://play.google.com/store/apps/details?id=${settings.packageName}", rate.dataString)
        assertTrue(AdsManager.appOpenAdShown)

        tap(settings, R.id.llShareApp)
        val share = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the share text is checked: the details query with the app's application
        // id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.zentarel.phonecontacts.call.dialer"))

        tap(settings, R.id.llPrivacy)
        val policy = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://policy.example/page", policy.dataString)
    }

    @Test
    fun privacySettingsUpdateConsentOnlyOnline() {
        val settings = open()
        // Consent information for the settings screen, the object the row updates.
        val consent = UserMessagingPlatform.getConsentInformation(settings)
        // Offline, with consent reset to UNKNOWN, the tap is expected to show only the toast and
        // leave the status as it was.
        Device.offline()
        consent.reset()
        tap(settings, R.id.llPrivacySettings)
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast())
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.consentStatus)

        Device.online()
        // The old toast is cleared so that the null check below shows that no toast appeared when
        // online.
        ShadowToast.reset()
        tap(settings, R.id.llPrivacySettings)
        // Online, the consent update is expected to end in NOT_REQUIRED in this test environment.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertNull(ShadowToast.getLatestToast())
    }
}
