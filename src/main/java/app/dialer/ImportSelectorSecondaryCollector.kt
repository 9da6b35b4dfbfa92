/*
 * Collects importStore until the coroutine is cancelled, matching each emitted state against
 * Loading, Success and Failure, whose branches are all empty.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity

public suspend fun importSelectorSecondaryCollector(activity: ImportContactSelectorActivity) {
    activity.viewModel.importStore.collect { state ->
        when (state) {
            is ExportState.Loading -> {

            }

            is ExportState.Success -> {

            }

            is ExportState.Failure -> {

            }
        }
    }
}
