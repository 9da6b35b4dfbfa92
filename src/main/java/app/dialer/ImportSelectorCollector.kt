package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One of the four collectors ImportContactsSuspendLambda starts while the import selector is
 * started: mode 0 the filtered contact list, 1 the selected count, 2 the import state, 3 the
 * select-all flag, each handed to ImportContactsFlowCollector with the same mode. It suspends
 * until the flow completes or the coroutine is cancelled.
 */
class ImportSelectorCollector(
    private val activity: ImportContactSelectorActivity,
    private val mode: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        val flow = when (mode) {
            0 -> viewModel.filteredContacts
            1 -> viewModel.selectionCount
            2 -> viewModel.importState
            else -> viewModel.allSelected
        }
        flow.collect(ImportContactsFlowCollector(activity, mode))
    }
}
