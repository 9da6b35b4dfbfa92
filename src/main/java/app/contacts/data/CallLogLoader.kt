/*
 * Emits call-log states to a flow collector. It reads the full log from the repository's cached
 * value; when that is null, it emits Loading, loads the log on the IO dispatcher and stores it
 * back. The full list is then filtered for this loader's filter, so one cached list serves any
 * later filter.
 */
package app.contacts.data

import app.calls.model.CallFilter
import app.contacts2.UiResult
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import kotlinx.coroutines.CoroutineScope
import app.databinding.CallWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CallLogLoader(
    private val repository: CallWorker,
    private val filter: CallFilter
) {

    suspend fun load(collector: FlowCollector<UiResult>) {
        try {
            var cachedLogs = repository.cachedValue

            if (cachedLogs == null) {
                collector.emit(UiResult.Loading)
                cachedLogs = withContext(Dispatchers.IO) {
                    (CallLogLoader2(repository, null) as suspend CoroutineScope.() -> List<CallLogItem>)(this)
                }
                repository.cachedValue = cachedLogs
            }

            val filtered = CallWorker.filterCallLog(repository, cachedLogs, filter)
            collector.emit(UiResult.Success(filtered))
        } catch (e: SecurityException) {
            collector.emit(UiResult.PermissionDenied)
        } catch (e: Exception) {
            collector.emit(
                UiResult.Error(
                    message = "Failed to load call logs",
                    cause = e
                )
            )
        }
    }
}
