package app.calls.jobs

import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel
import helpers.LambdaFlow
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
    suspend operator fun invoke() {
        // onStart and both onCompletion actions sit after flowOn, so they run in the collector's
        // context. ErrorLogger's completion runs before ContactSyncCollector's.
        LambdaFlow(VcfExportFlow(contacts, viewModel.exporter, null), 23)
            .flowOn(Dispatchers.IO)
            .onCompletion(action = ErrorLogger(3, null, 0))
            .onStart(action = BusyStateUpdater(viewModel, null))
            .onCompletion(action = ContactSyncCollector(viewModel, null, 1))
            .collect()
    }
}
