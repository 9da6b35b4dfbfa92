/*
 * Looks up whether a call log's number is blocked, then opens an options popup at that row on the
 * main thread. The popup goes below the row in the upper half of the screen and above it in the
 * lower half. It dims what is behind it and labels one row by the block state. Its three rows and
 * its dismissal all report to one CallLogPopupHandler, through PopupActionListener indexes 0 to 2
 * and DismissListener kind 0.
 */
package app.dialer.ui

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import calls.CallLogPopupHandler
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.dialogs.DismissListener
import app.dialer.dialogs.PopupActionListener

/**
 * Checks whether the number of a call log is blocked and shows its options popup
 */
suspend fun CallLogFragment.checkCallLogBlocked(
    item: CallLogItem,
    anchorView: View
) {
    // Check block status on the IO dispatcher
    val isBlocked = viewModel.dataSource.isNumberBlocked(item.number)

    // Update UI on Main dispatcher
    withContext(Dispatchers.Main) {
        // Inside withContext, this is the CoroutineScope, so the receiver fragment has to be named
        // with a label.
        val fragment = this@checkCallLogBlocked
        val context = fragment.requireContext()
        // The same isBlocked value sets the popup's label and goes to the handler, so both see one
        // lookup.
        showCallLogPopup(
            context,
            isBlocked,
            anchorView,
            CallLogPopupHandler(isBlocked, fragment, item, anchorView)
        )
    }
}

/**
 * Throws NullPointerException, naming the resource, if the inflated layout lacks any of the three
 * rows.
 */
private fun showCallLogPopup(
    context: Context,
    isBlocked: Boolean,
    anchorView: View,
    handler: CallLogPopupHandler
) {
    val popupView = LayoutInflater.from(context).inflate(2131558606, null, false)
    val blockItem = popupView.findViewById<TextView>(2131362751)
        ?: throw NullPointerException(
            "Missing required view with ID: ".plus(popupView.resources.getResourceName(2131362751))
        )
    val primaryItem = popupView.findViewById<TextView>(2131362765)
        ?: throw NullPointerException(
            "Missing required view with ID: ".plus(popupView.resources.getResourceName(2131362765))
        )
    val secondaryItem = popupView.findViewById<TextView>(2131362770)
        ?: throw NullPointerException(
            "Missing required view with ID: ".plus(popupView.resources.getResourceName(2131362770))
        )
    // The layout root must be a FrameLayout, or this cast throws ClassCastException.
    val root = popupView as FrameLayout

    val location = IntArray(2)
    // The full display height from system resources is compared with the anchor's on-screen y, so
    // both values are in screen pixels.
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val popupWindow = PopupWindow(
        root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    anchorView.getLocationOnScreen(location)
    val anchorY = location[1]
    // Example: with a height of 2000, an anchor at y 600 puts the popup at 600 plus the anchor's
    // height. An anchor at y 1400 puts the popup at 1400 minus the popup's measured height.
    val y = if (anchorY < screenHeight / 2) {
        anchorY + anchorView.height
    } else {
        // Anchor in the lower half of the screen: place the popup above it
        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        anchorY - root.measuredHeight
    }
    // The x value is the anchor's left edge. With NO_GRAVITY, y counts from the top of the screen.
    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], y)

    // Dim background
    val popupParent = popupWindow.contentView.parent as View
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val params = popupParent.layoutParams as WindowManager.LayoutParams
    params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    params.dimAmount = 0.3f
    wm.updateViewLayout(popupParent, params)

    // The block row's text switches between two strings on isBlocked.
    blockItem.text = context.getString(if (isBlocked) 2131886454 else 2131886118)
    // Indexes 0, 1 and 2 tell PopupActionListener which row was tapped. Each listener gets the
    // popupWindow along with the shared handler.
    primaryItem.setOnClickListener(PopupActionListener(handler, popupWindow, 0))
    blockItem.setOnClickListener(PopupActionListener(handler, popupWindow, 1))
    secondaryItem.setOnClickListener(PopupActionListener(handler, popupWindow, 2))
    popupWindow.setOnDismissListener(DismissListener(handler, 0))
}
