package app.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Success callback of a consent-information update. Its only kind, 6, is the Settings "privacy
 * settings" row: once the update succeeds the privacy options form is shown, when the consent information
 * says one is required.
 */
class LoadTask(
    private val kind: Int,
    private val consentInformation: ConsentInformation,
    private val context: Context
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        if (consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            UserMessagingPlatform.showPrivacyOptionsForm(context as Activity) { formError ->
                if (formError != null) {
                    Log.d("SettingsActivity", "Privacy options error: ${formError.message}")
                }
            }
        }
    }
}
