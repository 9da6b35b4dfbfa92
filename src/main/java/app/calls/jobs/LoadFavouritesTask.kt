package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel
import helpers.LambdaFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import app.contacts.data.ErrorLogger
import sources.StarredContactsQuery

class LoadFavouritesTask(
    private val viewModel: FavouriteViewModel,
) {
    suspend operator fun invoke() {
        // The query runs on IO. ErrorLogger's completion action runs in the collector's context
        // after the flow ends or fails.
        LambdaFlow(StarredContactsQuery(viewModel.repository, null), 23)
            .flowOn(Dispatchers.IO)
            .onCompletion(action = ErrorLogger(3, null, 1))
            .collect(a7.o_2(viewModel, 8))
    }
}
