package app.dialer.ui

import app.calls.jobs.ContactListEmpty
import app.calls.jobs.ContactListLoaded
import app.calls.jobs.ContactListLoading
import app.calls.jobs.ContactListUnavailable
import app.calls.jobs.ExportSuccess
import app.calls.jobs.ReloadRequest
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * First of ContactsStartupCoroutine's jobs: the load state of the contact list (sortOrderState) as a
 * ContactListState, to ContactListStateCollector kind 0. Loading while the contacts load; Loaded with
 * the loaded list, or Empty when it has none; Unavailable when they can't be read.
 */
class ContactStateCollectJob(private val fragment: ContactFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ContactFragment, continuation: Continuation<*>?) : this(fragment)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.sortOrderState.map { state ->
            when (state) {
                ReloadRequest -> ContactListLoading
                is ExportSuccess ->
                    if (state.data.isEmpty()) ContactListEmpty else ContactListLoaded(state.data as List<ContactDetails>)
                else -> ContactListUnavailable
            }
        }.collect(ContactListStateCollector(fragment, 0))
    }
}
