/*
 * Loads the call log on IO, filtered by the view model's current CallFilter, and pushes the
 * results through UiStateCollector.
 */
package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import app.calls.model.CallFilter
import app.dialer.collectors.UiStateCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.contacts.data.CallLogLoader

class LoadFilteredCallLogTask(private val viewModel: CallLogViewModel) {
    suspend operator fun invoke() {
        // The filter is read once, when collection starts, so changing it later does not affect
        // this load.
        flow { CallLogLoader(viewModel.repository, viewModel.filterState.value as CallFilter).load(this) }
            .flowOn(Dispatchers.IO)
            .collect(UiStateCollector(viewModel, 4))
    }
}
