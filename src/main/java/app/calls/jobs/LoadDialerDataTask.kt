/*
 * Loads dialer contact data from the repository on an IO thread and hands each emitted value to
 * UiStateCollector, which updates the dialer view model. The call returns when the fetch flow
 * completes.
 */
package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel
import app.dialer.collectors.UiStateCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.contacts.data.ContactFetcher

class LoadDialerDataTask(
    private val viewModel: DialerViewModel,
) {
    suspend operator fun invoke() {
        flow { ContactFetcher(viewModel.repository).fetch(this) }
            .flowOn(Dispatchers.IO)
            .collect(UiStateCollector(viewModel, 7))
    }
}
