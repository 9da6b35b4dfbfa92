/*
 * Looks up contacts matching a phone number on the IO dispatcher. Each emitted value goes to a
 * HistoryFlowCollector bound to this view model.
 */
package app.calls.jobs

import app.contacts.data.ContactLookupFlow
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HistoryViewModel.loadNumberContact(number: String) {
    val repo = repository
    val contacts = flow { ContactLookupFlow(repo, number).collect(this) }.flowOn(Dispatchers.IO)
    contacts.collect(HistoryFlowCollector(this, 0))
}
