package app.dialer.ui

import app.calls.jobs.ContactListEmpty
import app.calls.jobs.ContactListLoaded
import app.calls.jobs.ContactListLoading
import app.calls.jobs.ContactListUnavailable
import app.calls.jobs.ExportSuccess
import app.calls.jobs.ReloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/**
 * First of ContactsStartupCoroutine's jobs: the load state of the contact list (sortOrderState) with the
 * contacts and the search query, as a ContactListState, to ContactListStateCollector kind 0. Loading while
 * the contacts load; Loaded with the rows that match the query (every row while it is blank); Empty when
 * there are no contacts or they can't be read; Unavailable when the search matches none.
 */
class ContactStateCollectJob(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        combine(model.sortOrderState, model.contactsState, model.searchQuery) { state, contacts, query ->
            when (state) {
                ReloadRequest -> ContactListLoading
                is ExportSuccess -> model.matching(contacts, query).let { rows ->
                    if (contacts.isEmpty()) ContactListEmpty else if (rows.isEmpty()) ContactListUnavailable else ContactListLoaded(rows)
                }
                else -> ContactListEmpty
            }
        }.collect(ContactListStateCollector(fragment, 0))
    }
}
