package app.viewmodels

import android.content.ContentValues
import android.provider.ContactsContract
import app.calls.jobs.toggleFavourite
import com.zentarel.phonecontacts.call.dialer.viewModel.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Marks the contact as favourite ("1") or not ("0") in the contacts provider, then hands the id
 * and the new value to the view model, which updates the star shown on the history screen. A
 * contact that no row matches changes nothing.
 */
class UpdateStarredBlock(
    private val viewModel: HistoryViewModel,
    private val contactId: String,
    private val starred: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.callRepository.context
        val values = ContentValues().apply {
            put(ContactsContract.Contacts.STARRED, starred.toInt())
        }
        val updated = withContext(Dispatchers.IO) {
            context.contentResolver.update(
                ContactsContract.Contacts.CONTENT_URI,
                values,
                "${ContactsContract.Contacts._ID} = ?",
                arrayOf(contactId)
            )
        }
        if (updated > 0) {
            viewModel.toggleFavourite(contactId, starred)
        }
    }
}
