/*
 * Sets a contact's favourite flag through FavoriteUpdater on IO. The requested value is shown in
 * pendingActionState first and flipped back if the update reports false or throws.
 */
package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.contacts.data.FavoriteUpdater

class UpdateFavouriteTask(
    private val viewModel: ContactsViewModel,
    private val contactId: String,
    private val isFavourite: String,
) {
    suspend operator fun invoke() {
        // busyState is raised for the whole operation and cleared in finally, whether the update
        // succeeds, fails or is cancelled.
        viewModel.busyState.value = true
        try {
            // Show the requested state right away; it is turned back if the update fails.
            viewModel.pendingActionState.value = Pair(contactId, isFavourite)
            flow { FavoriteUpdater(viewModel.dispatcher, contactId, isFavourite).update(this) }
                .flowOn(Dispatchers.IO)
                .collect { updated -> if (!updated) viewModel.pendingActionState.value = Pair(contactId, if (isFavourite == "1") "0" else "1") }
        } catch (e: Exception) {
            // The flip treats only "1" as set: a request for "1" reverts to "0", and any other
            // value reverts to "1".
            viewModel.pendingActionState.value = Pair(contactId, if (isFavourite == "1") "0" else "1")
            viewModel.eventsFlow.emit("Failed to update favorite status")
        } finally {
            viewModel.busyState.value = false
        }
    }
}
