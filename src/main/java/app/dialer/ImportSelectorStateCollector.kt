/*
 * Collects contactsStore until cancelled: Loading shows the progress bar, Success stores the
 * accounts, shows the import button, hides progress and sets a new list adapter, and Failure logs
 * the message and hides progress.
 */
package app.dialer

import android.util.Log
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity

private const val TAG = "ImportContactSelectorActivity"

public suspend fun importSelectorStateCollector(activity: ImportContactSelectorActivity) {
    activity.viewModel.contactsStore.collect { state ->
        when (state) {
            is ExportState.Loading -> {
                Log.e(
                    TAG,
                    "collectNameState: Loading"
                )
                activity.binding.proBar.beVisible()
            }

            is ExportState.Success -> {
                Log.e(
                    TAG,
                    "collectNameState: Success"
                )
                // A null payload becomes an empty list, which keeps the !! below from throwing.
                activity.accountsList = state.data ?: ArrayList()
                activity.binding.btnImport.beVisible()
                activity.binding.proBar.beGone()
                // Each Success builds a fresh adapter over a copy of the list, with an empty click
                // callback.
                activity.accountAdapter = SimpleContactSelectorAdapter(
                    activity, activity.accountsList!!.toMutableList()
                ) {}
                activity.binding.rvAccountsSdkS.adapter = activity.accountAdapter
            }

            is ExportState.Failure -> {
                 Log.e(
                    TAG,
                    "collectNameState: ${"Error: ${state.msg}"}"
                )
                activity.binding.proBar.beGone()
            }
        }
    }
}
