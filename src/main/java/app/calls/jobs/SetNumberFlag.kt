/*
 * Runs CallLogFlow for a number and flag value on the IO dispatcher. Each emission goes to a
 * HistoryFlowCollector bound to this view model.
 */
package app.calls.jobs

import app.contacts.data.CallLogFlow
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HistoryViewModel.setNumberFlag(number: String, flagged: Boolean) {
    val repo = repository
    val contacts = flow { CallLogFlow(repo, number, flagged).collect(this) }.flowOn(Dispatchers.IO)
    contacts.collect(HistoryFlowCollector(this, 1))
}
