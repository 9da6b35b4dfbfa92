package dialer

import android.content.Intent
import android.view.View
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import kotlin.jvm.internal.Ref

/**
 * Kind 0, the next icon of LanguageActivity: stores and applies the chosen language. Until the intro
 * has been seen ("isIntroLaunched"), it ends the first launch as LanguageActivity.completeOnboarding
 * does (the language is chosen, later launches open the main screen) and opens IntroActivity; after
 * that it ends the onboarding here and opens the main screen.
 */
class PopupActionListener(
    private val kind: Int,
    private val activity: LanguageActivity,
    private val selectedLanguageCode: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CallUtils.setAppLanguage(activity, selectedLanguageCode.element ?: "en")
        if (CallUtils.preferences.getBoolean("isIntroLaunched", false)) {
            activity.completeOnboarding()
        } else {
            CallUtils.preferences.edit().putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true).apply()
            activity.startActivity(Intent(activity, IntroActivity::class.java))
        }
    }
}
