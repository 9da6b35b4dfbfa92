/*
 * Adapts a suspend function type so that invoking it with a scope ties ContactDetailsSuspendLambda
 * to the activity lifecycle; the scope argument itself is never used.
 */
package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import kotlinx.coroutines.CoroutineScope

class ContactDetailsCollector(
    private val activity: ContactDetailsActivity
) : suspend (CoroutineScope) -> Unit {

    // Runs the observer block while the activity is at least started
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.STARTED
        // repeatOnLifecycle cancels the block when the activity drops below STARTED and launches a
        // fresh ContactDetailsSuspendLambda each time it returns to STARTED.
        activity.lifecycle.repeatOnLifecycle(state) { ContactDetailsSuspendLambda(activity, null).invoke(this, null) }
    }
}
