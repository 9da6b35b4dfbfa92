package app.dialer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * Second of ContactsStartupCoroutine's jobs: the number of contacts (alphabet header rows left out),
 * to ContactListStateCollector kind 1.
 */
class ContactCountCollectJob(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.contactsState.map { contacts -> contacts.count { !it.isAlphabeticIndex } }
            .collect(ContactListStateCollector(fragment, 1))
    }
}
