/*
 * Suspending extension that fetches phone numbers for the selected contacts' ids on the IO
 * dispatcher and opens an SMS app chooser addressed to all of them; an empty number list does
 * nothing.
 */
package app.dialer.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.contacts.data.PhoneNumberFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactFragment.sendSmsCoroutine() {
    val selected = viewModel.getSelectedContacts()
    val contactId = selected.map { it.id }
    val repository = viewModel.repository
    val result: List<String> = withContext(Dispatchers.IO,
        PhoneNumberFetcher(
            contactId,
            repository, null
        ) as suspend CoroutineScope.() -> Any?) as List<String>
    if (result.isNotEmpty()) {
        // Numbers are joined with semicolons into one smsto URI, e.g. ["555", "777"] gives
        // smsto:555;777.
        val uri = Uri.parse("smsto:" + result.joinToString(";"))
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        try {
            startActivity(Intent.createChooser(intent, "Send SMS..."))
        } catch (e: ActivityNotFoundException) {
            // A missing SMS handler is only logged and shows the user nothing.
            Log.d("ContactFragment", "sendSmsIntent: ActivityNotFoundException")
        }
    }
}
