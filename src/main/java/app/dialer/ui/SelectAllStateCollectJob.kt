package app.dialer.ui

import app.flow.SelectionMapCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fourth of ContactsStartupCoroutine's jobs: whether every contact is selected (SelectionMapCollector
 * kind 2 over the contacts), to ContactListStateCollector kind 3.
 */
class SelectAllStateCollectJob(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.contactsState.collect(SelectionMapCollector(ContactListStateCollector(fragment, 3), 2))
    }
}
