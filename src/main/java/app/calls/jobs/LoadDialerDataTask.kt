package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel
import helpers.LambdaFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import sources.DialerContactsQuery

class LoadDialerDataTask(
    private val viewModel: DialerViewModel,
) {
    suspend operator fun invoke() {
        // The query runs on the IO dispatcher, while results are collected in the caller's
        // context.
        LambdaFlow(DialerContactsQuery(viewModel.repository, null), 23)
            .flowOn(Dispatchers.IO)
            .collect(a7.o_2(viewModel, 7))
    }
}
