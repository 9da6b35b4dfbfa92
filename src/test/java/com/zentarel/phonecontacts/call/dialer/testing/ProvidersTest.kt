/*
 * A single Robolectric test drives the app's repository and utility classes against the fake
 * providers. It seeds two contacts with calls, then checks the app's reads: contacts filtered by
 * account, one contact's call log, and a name found from a formatted number. It then checks the
 * app's starring write and blocked-number checks made through BlockedNumberContract. Each step
 * depends on rows added by the steps before it, so their order matters.
 */
package com.zentarel.phonecontacts.call.dialer.testing

import android.app.Application
import android.provider.BlockedNumberContract
import android.provider.CallLog
import androidx.test.core.app.ApplicationProvider
import app.contacts.ContactRepository
import app.contacts.data.FavoriteUpdater
import app.contacts2.CallUtils
import calllog.CallLogRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun appReadsAndWritesContactsCallsAndBlockedNumbersThroughTheProviders() {
        // install must come first because every helper and provider call below uses its database.
        Providers.install()
        Device.makeDefaultDialer()
        val ann = Providers.addContact("Ann", phones = listOf("5550101", "5550102"))
        Providers.addContact("Bob", phones = listOf("5550199"), accountType = "com.google", accountName = "bob@example.com")
        Providers.addCall("5550101", date = 2_000)
        Providers.addCall("5550102", CallLog.Calls.MISSED_TYPE, date = 3_000)
        Providers.addCall("5550199", date = 1_000)

        val all = ContactRepository.loadContacts(ContactRepository.create(app), "", "")
        assertEquals(listOf("Ann" to listOf("5550102", "5550101"), "Bob" to listOf("5550199")), all.map { it.name to it.numbers })
        // Only Bob has an account type, so filtering on it leaves Bob alone.
        assertEquals(listOf("Bob"), ContactRepository.loadContacts(ContactRepository.create(app), "com.google", "").map { it.name })
        val annCalls = CallLogRepository.getCallLogs(CallLogRepository(app), ann.toString())
        // Ann's calls come newest first, the missed call at 3000 then the incoming one at 2000;
        // Bob's call at 1000 is not hers and is left out.
        assertEquals(listOf("5550102" to CallLog.Calls.MISSED_TYPE, "5550101" to CallLog.Calls.INCOMING_TYPE), annCalls.map { it.number to it.callType })
        // A number saved with dashes finds the calls that the log holds without them.
        val cy = Providers.addContact("Cy", phones = listOf("555-0303"))
        Providers.addCall("5550303", date = 4_000)
        assertEquals(listOf("5550303"), CallLogRepository.getCallLogs(CallLogRepository(app), cy.toString()).map { it.number })
        // "(555) 010-2" has no row stored in that form; phone_lookup matches it to 5550102 through
        // PhoneNumberUtils.compare.
        assertEquals("Ann", CallUtils.getContactNameByNumber(app, "(555) 010-2"))

        var starred = false
        // The callback receives the new starred state, and isStarred then confirms the write
        // reached raw_contacts through the v_contacts trigger.
        runBlocking { FavoriteUpdater(CallLogRepository(app), ann.toString(), "1").update { starred = it } }
        assertTrue(starred && Providers.isStarred(ann))

        Providers.block("5550199")
        // The dashed form matches through the normalized e164_number that block stored.
        assertTrue(BlockedNumberContract.isBlocked(app, "555-0199"))
        assertTrue(CallUtils.isNumberBlocked(app, "5550199"))
        // unblock deletes the one matching row and returns that count.
        assertEquals(1, BlockedNumberContract.unblock(app, "5550199"))
        assertFalse(CallUtils.isNumberBlocked(app, "5550199"))
    }
}
