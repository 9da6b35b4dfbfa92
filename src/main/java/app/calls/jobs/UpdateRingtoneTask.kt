package app.calls.jobs

import android.net.Uri
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel

class UpdateRingtoneTask(
    private val viewModel: ContactsViewModel,
    private val contactId: String,
    private val ringtoneUri: Uri,
) {
    suspend operator fun invoke() {
        viewModel.busyState.value = true
        try {
            viewModel.contactRepository.updateRingtone(ringtoneUri, contactId)
                .collect(a7.x_2(5, viewModel, contactId))
        } catch (e: Exception) {
            // A failure only raises an event; no ringtone state is restored here.
            viewModel.eventsFlow.emit("Failed to update ringtone")
        } finally {
            // Cleared on every exit path, including failure.
            viewModel.busyState.value = false
        }
    }
}
