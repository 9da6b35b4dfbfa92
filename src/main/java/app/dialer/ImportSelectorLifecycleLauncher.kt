/*
 * Runs ImportContactsSuspendLambda each time the activity's lifecycle reaches STARTED and cancels
 * it when the lifecycle drops below STARTED; the class wraps the launcher as a suspend function
 * value.
 */
package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

public suspend fun importSelectorLifecycleLauncher(activity: ImportContactSelectorActivity) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller does not resume
    // before then.
    activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        (ImportContactsSuspendLambda(activity, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}

/**
 * The form the activity launches: a suspend block running importSelectorLifecycleLauncher.
 */
class ImportSelectorLifecycleLauncher(
    private val activity: ImportContactSelectorActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importSelectorLifecycleLauncher(activity)
}
