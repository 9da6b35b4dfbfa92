/*
 * Suspending extension that runs FavoriteUpdater2 on the IO dispatcher for the ids of the selected
 * contacts, and only when it yields true clears the selection and shows a toast on the main
 * thread.
 */
package app.dialer.ui

import app.contacts.data.FavoriteUpdater2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactFragment.clearSelectionCoroutine() {
    val selectedContact = viewModel.getSelectedContacts()
    val id = selectedContact.map { it.id }
    val repository = viewModel.repository
    val result: Boolean = withContext(Dispatchers.IO,
        FavoriteUpdater2(
            true,
            id,
            repository, null
        ) as suspend CoroutineScope.() -> Any?) as Boolean
    // On false the selection stays as it was and no toast is shown.
    if (result) {
        viewModel.deselectAll()
        withContext(Dispatchers.Main, FavoriteToastCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
    }
}
