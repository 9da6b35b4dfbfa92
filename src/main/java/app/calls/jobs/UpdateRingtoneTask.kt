/*
 * Sets a contact's ringtone through updateRingtone and holds busyState true until the attempt
 * finishes.
 */
package app.calls.jobs

import android.net.Uri
import app.contacts.data.updateRingtone
import kotlinx.coroutines.flow.flow
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel

class UpdateRingtoneTask(
    private val viewModel: ContactsViewModel,
    private val contactId: String,
    private val ringtoneUri: Uri,
) {
    suspend operator fun invoke() {
        viewModel.busyState.value = true
        try {
            // No flowOn is applied, so the update runs in the caller's context. Any exception is
            // reported through eventsFlow with the same message as a false result.
            flow { updateRingtone(viewModel.repository, contactId, ringtoneUri) }
                .collect { updated -> if (!updated) viewModel.eventsFlow.emit("Failed to update ringtone") }
        } catch (e: Exception) {
            viewModel.eventsFlow.emit("Failed to update ringtone")
        } finally {
            viewModel.busyState.value = false
        }
    }
}
