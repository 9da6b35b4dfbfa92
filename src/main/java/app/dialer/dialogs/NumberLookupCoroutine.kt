package app.dialer.dialogs

import app.contacts.data.LastCallNumber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks the number up on the IO dispatcher, then hands it to the dialog on the main thread.
suspend fun NumberLookupCoroutine(owner: DialpadDialog) {
    val repository = owner.viewModel.repository
    // A null result (no call, or no call-log permission) goes on to the dialog, which says so.
    val number = withContext(Dispatchers.IO, LastCallNumber(repository, null) as suspend CoroutineScope.() -> Any?) as String?
    val dispatcher: CoroutineContext = Dispatchers.Main
    withContext(dispatcher, RecentNumberCoroutine(number, owner, null) as suspend CoroutineScope.() -> Any?)
}
