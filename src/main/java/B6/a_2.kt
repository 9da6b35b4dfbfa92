package B6

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * System back of the settings sub-screens, chosen by kind: 5 CallFeatureActivity, 10
 * LanguageActivity, 11 MergeContactNumberActivity. Each closes its screen.
 */
class a_2(private val activity: Activity, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
