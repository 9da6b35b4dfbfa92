/*
 * Collects detailsSecond until cancelled, showing a name, then updating resContact if present,
 * loading the picture for non-null data and refreshing details with every value.
 */
package app.dialer

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity

public suspend fun contactDetailsSecondCollector(activity: ContactDetailsActivity) {
    activity.viewModel.detailsSecond.collect { detailsData ->
        val name: String? = detailsData?.contactDetails?.name
        // The private flag here is read from resContact before the block below overwrites it with
        // this value's flag, and a missing name is passed as Unknown.
        activity.binding.contactNameTv.text =
            getNameToDisplay(name ?: "Unknown", activity.viewModel.resContact?.isPrivate == true)
        val favPhotoUri: String = if (detailsData != null) placeholderPhotoProvider(detailsData.contactDetails.name) else ""
        activity.viewModel.resContact?.apply {
            this.contactId = activity.viewModel.contactId.toString()
            this.photoUri = favPhotoUri
            this.contactName = name ?: ""
            this.isPrivate = detailsData?.contactDetails?.isPrivate == true
        }
        if (detailsData != null)
            activity.loadProfilePic(detailsData)
        activity.refreshContactDetails(detailsData)
    }
}
