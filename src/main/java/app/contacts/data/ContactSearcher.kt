/*
 * Emits Loading, then loads contacts for the query in the given sort order and groups them through
 * ContactRepository, emitting Success with the grouped result. A SecurityException becomes
 * PermissionDenied, and any other exception becomes an Error.
 */
package app.contacts.data

import app.contacts.ContactRepository
import app.contacts2.UiResult
import kotlinx.coroutines.flow.FlowCollector

class ContactSearcher(
    private val searcher: ContactRepository,
    private val query: String,
    private val sortOrder: String
) {

    suspend fun search(collector: FlowCollector<UiResult>) {
        collector.emit(UiResult.Loading)
        try {
            val contacts = ContactRepository.loadContacts(searcher, query, sortOrder)
            val grouped = ContactRepository.sortAndGroupContacts(searcher, contacts)
            collector.emit(UiResult.Success(grouped))
        } catch (e: SecurityException) {
            collector.emit(UiResult.PermissionDenied)
        } catch (e: Exception) {
            // Only the message is kept, with a fallback when it is null. The cause is dropped.
            collector.emit(
                UiResult.Error(
                    message = e.localizedMessage ?: "An unexpected error occurred",
                    cause = null
                )
            )
        }
    }
}
