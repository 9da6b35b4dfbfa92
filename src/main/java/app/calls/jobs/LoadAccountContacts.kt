package app.calls.jobs

import app.contacts.data.ContactSearcher
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun ContactListViewModel.loadAccountContacts(accountType: String, accountName: String) {
    val repo = repository
    val contacts = flow(ContactSearcher(repo, accountType, accountName)).flowOn(Dispatchers.IO)
    // onStart runs before the search. catch handles only upstream errors, so exceptions thrown
    // inside the collector still propagate.
    contacts
        .onStart(ContactListRefreshSuspend(this))
        .catch(ContactListErrorHandler(this, 0))
        .collect(a7.o_2(this, 5))
}
