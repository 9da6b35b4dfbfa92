package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import filters.CallLogFilter
import helpers.LambdaFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.contacts.data.CallLogLoader

class LoadFilteredCallLogTask(private val viewModel: CallLogViewModel) {
    suspend operator fun invoke() {
        // The filter is read once at start. Later filterState changes take effect only on another
        // run.
        LambdaFlow(CallLogLoader(viewModel.repository, viewModel.filterState.value as CallLogFilter, null), 23)
            .flowOn(Dispatchers.IO)
            .collect(a7.o_2(viewModel, 4))
    }
}
