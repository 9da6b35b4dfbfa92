package dialer

import android.view.View
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import kotlin.jvm.internal.Ref

/**
 * Kind 0, the next icon of LanguageActivity: stores and applies the chosen language, then ends the
 * onboarding and opens the main screen.
 */
class PopupActionListener(
    private val kind: Int,
    private val activity: LanguageActivity,
    private val selectedLanguageCode: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CallUtils.setAppLanguage(activity, selectedLanguageCode.element ?: "en")
        activity.completeOnboarding()
    }
}
