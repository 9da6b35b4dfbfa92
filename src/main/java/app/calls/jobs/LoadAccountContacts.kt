/*
 * Streams one account's contacts, picked by account type and name, into the list view model's UI
 * state. ContactSearcher emits on the IO dispatcher, and the ContactListRefreshSuspend block runs
 * before the search starts. Any upstream error becomes a UiResult.Error before results reach
 * UiStateCollector.
 */
package app.calls.jobs

import app.contacts.data.ContactSearcher
import app.contacts2.UiResult
import app.dialer.collectors.UiStateCollector
import kotlinx.coroutines.flow.FlowCollector
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun ContactListViewModel.loadAccountContacts(accountType: String, accountName: String) {
    val repo = repository
    // flowOn moves only the search to IO, while onStart, catch and collection stay on the caller's
    // context.
    val contacts = flow { ContactSearcher(repo, accountType, accountName).search(this) }.flowOn(Dispatchers.IO)
    contacts
        .onStart(ContactListRefreshSuspend(this, null) as suspend FlowCollector<UiResult>.() -> Unit)
        .catch { emit(UiResult.Error(it.message ?: "", it)) }
        .collect(UiStateCollector(this, 5))
}
