package androidx.recyclerview.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity

/**
 * Scroll listener of DialerActivity's result list (kind 1): when the user starts dragging the
 * list, the keyboard of the search field goes away so the results can be seen.
 */
class v_2(private val activity: DialerActivity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }
}
