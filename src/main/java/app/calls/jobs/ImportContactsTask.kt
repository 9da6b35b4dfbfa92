package app.calls.jobs

import app.contacts.ContactImporter
import app.contacts.data.ContactBatchInserter
import com.zentarel.phonecontacts.call.dialer.viewModel.ImportContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Inserts the selected contacts into the account; each ImportState (progress, then the count of
 * imported contacts) is published to the view model's import state.
 */
class ImportContactsTask(
    private val viewModel: ImportContactViewModel,
    private val accountName: String,
    private val accountType: String,
) {
    suspend operator fun invoke() {
        val contacts = viewModel.getSelectedContacts()
        val importer = ContactImporter(viewModel.repository.context)
        flow { ContactBatchInserter(contacts, accountType, accountName, importer).insertAll(this) }
            .flowOn(Dispatchers.IO)
            .collect { viewModel.importState.value = it }
    }
}
