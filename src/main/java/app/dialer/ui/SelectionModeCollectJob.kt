package app.dialer.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Third of ContactsStartupCoroutine's jobs: selection mode on and off, to ContactListStateCollector
 * kind 2.
 */
class SelectionModeCollectJob(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isSelectionMode.collect(ContactListStateCollector(fragment, 2))
    }
}
