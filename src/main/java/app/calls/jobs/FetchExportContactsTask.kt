/*
 * Queries on IO for exportable contacts that match a name and a number, then publishes the
 * resulting list to the view model.
 */
package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.contacts.data.ContactExporter

class FetchExportContactsTask(
    private val viewModel: ExportContactViewModel,
    private val name: String,
    private val number: String,
) {
    suspend operator fun invoke() {
        val contacts = withContext(Dispatchers.IO, ContactExporter(viewModel.exporter, number, name, null) as suspend CoroutineScope.() -> List<ExportableContacts>)
        viewModel.contacts.value = contacts
        // An empty list is still published first, and only then is Unit emitted on exportEvents. A
        // non-empty result emits no event.
        if (contacts.isEmpty()) viewModel.exportEvents.emit(Unit)
    }
}
