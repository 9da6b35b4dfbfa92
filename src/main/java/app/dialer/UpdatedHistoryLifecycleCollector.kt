/*
 * Runs UpdatedHistoryInitCoroutine each time the activity reaches STARTED and cancels it when the
 * activity stops, so its work starts again on every return to the foreground. It works as a
 * suspend function object: invoke ignores its scope, and the extra constructor drops its
 * continuation.
 */
package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UpdatedHistoryLifecycleCollector(private val activity: UpdatedHistoryActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: UpdatedHistoryActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // This suspends until the lifecycle is destroyed, so nothing after it in the caller runs
        // before then.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (UpdatedHistoryInitCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
