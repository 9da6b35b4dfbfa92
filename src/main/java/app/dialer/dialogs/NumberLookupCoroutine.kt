package app.dialer.dialogs

import app.contacts.data.LastCallNumber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks the number up on the IO dispatcher, then hands it to the dialog on the main thread.
suspend fun NumberLookupCoroutine(owner: DialpadDialog) {
    val repository = owner.viewModel.repository
    // The cast throws on a null or non-String result, before any main-thread work starts.
    val number = withContext(Dispatchers.IO, LastCallNumber(repository, null) as suspend CoroutineScope.() -> Any?) as String
    val dispatcher: CoroutineContext = Dispatchers.Main
    withContext(dispatcher, RecentNumberCoroutine(number, owner, null) as suspend CoroutineScope.() -> Any?)
}
