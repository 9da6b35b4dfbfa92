/*
 * Reads the selected contacts' ids, runs EmailFetcher on them on the IO dispatcher to get a list
 * of strings, then hands that list to processContacts on the main thread.
 */
package app.dialer.ui

import app.contacts.data.EmailFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ContactFragment.loadContactIds() {
    val selectedList = viewModel.getSelectedContacts()
    val ids = selectedList.map { it.id }

    val repository = viewModel.repository
    val contacts = withContext(Dispatchers.IO) {
        (EmailFetcher(ids, repository, null) as suspend CoroutineScope.() -> Any?)(this) as List<String>
    }

    withContext(Dispatchers.Main) {
        processContacts(contacts)
    }
}
