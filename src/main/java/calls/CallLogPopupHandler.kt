package calls

import android.view.View
import app.dialer.ui.CallLogFragment
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

/**
 * What the long-press popup of a call-log row acts on: whether its number is blocked (flag), the
 * fragment, the row's item and the row's view. Read by PopupActionListener (the popup's items) and
 * DismissListener kind 0 (the popup's dismissal).
 */
class CallLogPopupHandler(
    @JvmField val flag: Boolean,
    @JvmField val fragment: CallLogFragment,
    @JvmField val item: CallLogItem,
    @JvmField val anchorView: View,
)
