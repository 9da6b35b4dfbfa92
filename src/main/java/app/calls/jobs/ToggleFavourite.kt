/*
 * Stores the requested contact id and status in deleteState before FavoriteUpdater runs on the IO
 * dispatcher. The stored status is flipped when an emission reports false or when an exception is
 * thrown.
 */
package app.calls.jobs

import app.contacts.data.FavoriteUpdater
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HistoryViewModel.toggleFavourite(contactId: String, currentStatus: String) {
    try {
        // Observers see the requested status before the update finishes.
        deleteState.value = Pair(contactId, currentStatus)
        val refreshHandler = FavoriteUpdater(callRepository, contactId, currentStatus)
        val refreshFlow = flow { refreshHandler.update(this) }.flowOn(Dispatchers.IO)
        // Only "1" flips to "0", and every other value, such as "0", flips to "1".
        refreshFlow.collect { updated -> if (!updated) deleteState.value = Pair(contactId, if (currentStatus == "1") "0" else "1") }
    } catch (e: Exception) {
        // Roll the shown state back to the opposite value
        val revertedStatus = if (currentStatus == "1") "0" else "1"
        deleteState.value = Pair(contactId, revertedStatus)
    }
}
