/*
 * Reads from the activity's view model whether blocked numbers exist, on the caller's dispatcher.
 * It then passes that flag to ContactUnblockCoroutine, which is invoked on the main dispatcher.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactStatusLoader(contactDetailsActivity: ContactDetailsActivity) {
    val viewModel = contactDetailsActivity.viewModel;
    val hasBlockedNumbers = viewModel.hasBlockedNumbers();

    // Switch to the main dispatcher to update the screen
    withContext(Dispatchers.Main) {
        ContactUnblockCoroutine(contactDetailsActivity,hasBlockedNumbers, null).invoke(this, null);
    };
}
