/*
 * Streams starred contacts from the favourites repository and passes each UiResult to
 * UiStateCollector, which updates the favourites view model.
 */
package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel
import app.contacts2.UiResult
import app.dialer.collectors.UiStateCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import app.contacts.data.ErrorLogger
import app.contacts.data.StarredContactsFlow

class LoadFavouritesTask(
    private val viewModel: FavouriteViewModel,
) {
    /**
     * invoke suspends until the starred-contacts flow completes, so it stays active for as long as
     * that flow keeps emitting.
     */
    suspend operator fun invoke() {
        // The query runs on IO. ErrorLogger logs a failure of the query in the collector's
        // context.
        flow { StarredContactsFlow(viewModel.repository).collect(this) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorLogger(3, null, 1) as suspend FlowCollector<UiResult>.(Throwable) -> Unit)
            .collect(UiStateCollector(viewModel, 8))
    }
}
