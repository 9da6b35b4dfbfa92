/*
 * Runs a vCard export of the given contacts on IO and feeds each result into the export view
 * model's state. Collection starts by setting a LoadingState that counts from 0 to the contact
 * count. Each emitted ResultState then goes to ExportResultConsumer, and invoke returns once the
 * export flow finishes.
 */
package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.contacts.data.ErrorLogger
import app.contacts.data.VcfExportFlow

class ExportContactsTask(
    private val viewModel: ExportContactViewModel,
    private val contacts: List<*>,
) {
    /**
     * A non-null completion cause, including cancellation, replaces the state with an ErrorState
     * that carries the cause's message, or an empty string if the cause has none.
     */
    suspend operator fun invoke() {
        // catch, onStart and onCompletion sit after flowOn, so they run in the collector's
        // context. ErrorLogger logs a failure of the export itself.
        flow { VcfExportFlow(contacts as List<ExportableContacts>, viewModel.exporter).collect(this) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorLogger(3, null, 0) as suspend FlowCollector<ResultState>.(Throwable) -> Unit)
            .onStart { viewModel.exportState.value = LoadingState(0, contacts.size, "") }
            .onCompletion { cause -> if (cause != null) viewModel.exportState.value = ErrorState(cause.message ?: "") }
            .onEach(ExportResultConsumer(viewModel, null) as suspend (ResultState) -> Unit)
            .collect()
    }
}
