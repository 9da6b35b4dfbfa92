package jobs

import calllog.CallLogRepository
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the call history of number off the main thread and publishes it on the view model's
 * callHistory, which RecentCallDetailActivity observes.
 */
suspend fun loadCallHistory(viewModel: ContactViewModel, number: String) {
    val history = withContext(Dispatchers.IO) {
        CallLogRepository(viewModel.contacts.context).getCallHistory(number)
    }
    viewModel.callHistory.value = history
}
