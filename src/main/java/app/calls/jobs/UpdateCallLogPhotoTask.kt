/*
 * Looks up the current photo URI for a call-log entry's number on IO. When that URI differs from
 * the stored one, it replaces the photoUri of that entry in the view model's selectedAccount list.
 */
package app.calls.jobs

import android.util.Log
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.contacts.data.PhotoUriLookup

class UpdateCallLogPhotoTask(
    private val viewModel: CallLogViewModel,
    private val callLogItem: CallLogItem,
) {
    suspend operator fun invoke() {
        // A null lookup becomes an empty string and both sides are trimmed, so a missing photo and
        // a blank stored URI compare equal. For example, null and "  " both end as "" and nothing
        // is updated.
        val currentPhotoUri = withContext(
            Dispatchers.IO,
            PhotoUriLookup(viewModel.repository, callLogItem.number, null) as suspend CoroutineScope.() -> String?
        ).orEmpty().trim()
        val existingPhotoUri = callLogItem.photoUri.trim()
        Log.e("CallLogViewModel", "currentPhotoUri $currentPhotoUri")
        Log.e("CallLogViewModel", "existingPhotoUri $existingPhotoUri")
        if (currentPhotoUri != existingPhotoUri) {
            Log.e("CallLogViewModel", " != currentPhotoUri $currentPhotoUri")
            Log.e("CallLogViewModel", " != existingPhotoUri $existingPhotoUri")
            val callLogItemId = callLogItem.id
            // Every item with the entry's id gets the new URI, other items are kept as they are,
            // and a null list stays null.
            viewModel.selectedAccount.value =
                (viewModel.selectedAccount.value as List<CallLogItem>?)?.map {
                    if (it.id == callLogItemId) it.copy(photoUri = currentPhotoUri) else it
                }
        }
    }
}
