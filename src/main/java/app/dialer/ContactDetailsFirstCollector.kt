/*
 * Collects detailsFirst until cancelled; text colours update only for non-null data, while UI
 * setup and fallback loading receive every value, null included.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity

public suspend fun contactDetailsFirstCollector(activity: ContactDetailsActivity) {
    activity.viewModel.detailsFirst.collect { detailsData ->
        if (detailsData != null) {
            activity.updateTextColors(detailsData)
        }
        activity.setupContactUI(detailsData)
        activity.loadDetailedContactFallback(detailsData)
    }
}
