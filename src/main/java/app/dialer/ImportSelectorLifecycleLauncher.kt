package app.dialer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity

public suspend fun importSelectorLifecycleLauncher(activity: ImportContactSelectorActivity) {
    // Calls importContacts again each time the activity reaches STARTED, and cancels it when the
    // activity drops below STARTED.
    activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        activity.importContacts()
    }
}
