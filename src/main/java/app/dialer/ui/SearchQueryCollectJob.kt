package app.dialer.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Last of ContactsStartupCoroutine's jobs: the search query, to ContactListStateCollector's query
 * branch.
 */
class SearchQueryCollectJob(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.searchQuery.collect(ContactListStateCollector(fragment, 4))
    }
}
