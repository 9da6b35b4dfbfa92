/*
 * Handles a click on one entry of a call-log item's popup menu, chosen by kind. Kind 0 copies the
 * item's number to the clipboard. Any other kind replaces the menu with a centred, dimmed
 * confirmation popup built from menu_dialer_dialog_layout, and CallLogActionLambda, given the
 * fragment, the item and an action code, becomes its confirm handler. Every confirmation path
 * first shows the new popup, then dims behind it, then fills in its texts and listeners, and only
 * then dismisses the original menu popup held in the popup field.
 */
package app.dialer.dialogs

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier

import calls.CallLogPopupHandler
import app.contacts2.CallUtils
import app.dialer.ViewClickDispatcher
import app.dialer.ui.CallLogActionLambda
import app.dialer.ui.CallLogFragment
import app.reminder.DialogClickListener
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

/**
 * One instance is bound to one menu entry, and kind is fixed when it is built, so this one class
 * serves the copy entry, the flag-dependent entry and the remaining entry. The args fields are
 * cast on each click, so a handler whose fragment, item or anchor has another type fails with
 * ClassCastException when clicked, not when the listener is created.
 */
class PopupActionListener(
    private val args: CallLogPopupHandler,
    private val popup: PopupWindow,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Runs once per click and ignores v, so the result depends only on kind, args and the popup
     * captured at construction.
     */
    override fun onClick(v: View?) {
        // Keeps the menu popup under a separate name because each confirmation branch declares its
        // own local popup that shadows the field; window is what gets dismissed at the end.
        val window = popup
        // Only 0 and 1 are matched; every other kind, for example 2 or -1, falls to the else
        // branch and opens the third confirmation.
        when (kind) {
            0 -> {
                val fragment = args.fragment as CallLogFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val ctx = fragment.requireActivity()
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setText((args.item as CallLogItem).number)
                CallUtils.showToastMessage(fragment.requireContext(), "Copied to clipboard")
                // The menu closes only after the copy and the toast, so if a cast or the clipboard
                // lookup throws, the menu stays open.
                window.dismiss()
            }

            1 -> {
                // The flag picks which confirmation opens. True uses action code 0 with the
                // block-number strings and the block_contact icon. False uses code 1 with the
                // edit-details strings and the edit_info_icon.
                if (args.flag) {
                    val item = args.item as CallLogItem
                    val anchor = args.anchorView as View
                    val fragment = args.fragment as CallLogFragment
                    val ctx = fragment.requireContext()
                    // onConfirm is only built here. It runs later, through the ViewClickDispatcher
                    // attached to the subtitle view, if that view is tapped.
                    val onConfirm = CallLogActionLambda(fragment, item, 0)
                    // Inflated with a null parent and attachToRoot false, so the root has no
                    // parent layout params; the PopupWindow below supplies its size.
                    val dlgView = LayoutInflater.from(ctx).inflate(R.layout.menu_dialer_dialog_layout, null, false)
                    val missingId: Int

                    // The nested checks look up six views in a fixed order: cancel_button,
                    // checkmark_icon, dialog_title, dialog_subtitle, divider_text,
                    // continue_button. They stop at the first one missing and record its id for
                    // the exception. Only when all six exist does the popup open and the method
                    // return early. cancel_button is checked for presence only.
                    if (dlgView.findViewById<Barrier?>(R.id.cancel_button) != null) {
                        val icon =
                            dlgView.findViewById<ImageView?>(R.id.checkmark_icon)
                        if (icon != null) {
                            val title =
                                dlgView.findViewById<TextView?>(R.id.dialog_title)
                            if (title != null) {
                                val subtitle =
                                    dlgView.findViewById<TextView?>(R.id.dialog_subtitle)
                                if (subtitle != null) {
                                    val divider =
                                        dlgView.findViewById<TextView?>(R.id.divider_text)
                                    if (divider != null) {
                                        val cont = dlgView.findViewById<TextView?>(R.id.continue_button)
                                        if (cont != null) {
                                            // The layout root must be a FrameLayout; any other
                                            // root type throws ClassCastException here, even after
                                            // all six views were found.
                                            val dlg = dlgView as FrameLayout
                                            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT
                                            // height; the last argument already makes the popup
                                            // focusable before the setters below run.
                                            val popup = PopupWindow(dlg, -1, -2, true)
                                            popup.isOutsideTouchable = true
                                            popup.isFocusable = true
                                            // Gravity 17 is Gravity.CENTER, so the popup is
                                            // centred in the anchor's window with no offset; the
                                            // anchor only supplies the window to show in.
                                            popup.showAtLocation(anchor, 17, 0, 0)

                                            // Dim the screen behind the popup
                                            val cv = popup.contentView
                                            // The dimming has to come after showAtLocation. Only a
                                            // shown popup's content view sits inside a
                                            // window-level parent whose layout params are
                                            // WindowManager.LayoutParams, and the cast two lines
                                            // down depends on that.
                                            val parent = cv.parent as View
                                            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                            val lp = parent.layoutParams as WindowManager.LayoutParams
                                            // FLAG_DIM_BEHIND is OR-ed in so the flags the popup
                                            // already set stay intact; the dimAmount of 0.3
                                            // darkens what lies behind by 30 percent.
                                            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                            lp.dimAmount = 0.3f
                                            // updateViewLayout pushes the changed params to the
                                            // window that is already shown; editing lp alone would
                                            // not change the display.
                                            wm.updateViewLayout(parent, lp)

                                            // Texts and icon are set after the popup is visible,
                                            // so they appear on the next layout pass.
                                            // continue_button and divider_text only get labels and
                                            // receive no click listener here.
                                            cont.setText(ctx.getString(R.string.dialer_dialog_block_number))
                                            divider.setText(ctx.getString(R.string.dialer_dialog_block_cancel))
                                            subtitle.setText(ctx.getString(R.string.dialer_dialog_block_subtitle))
                                            icon.setImageResource(R.drawable.block_contact)
                                            subtitle.setBackgroundTintList(
                                                ctx.getColorStateList(R.color.pale_red_background)
                                            )

                                            // Only the title and subtitle views are made
                                            // clickable. The title gets DialogClickListener with
                                            // code 9, and the subtitle gets ViewClickDispatcher
                                            // with code 15 wrapping onConfirm; each holds the new
                                            // popup.
                                            title.setOnClickListener(DialogClickListener(popup, 9))
                                            subtitle.setOnClickListener(ViewClickDispatcher(15, onConfirm, popup))
                                            // The original menu is closed only once the
                                            // confirmation is up; from here on only the two
                                            // listeners above refer to the new popup.
                                            window.dismiss()
                                            return
                                        }
                                        missingId = R.id.continue_button
                                    } else {
                                        missingId = R.id.divider_text
                                    }
                                } else {
                                    missingId = R.id.dialog_subtitle
                                }
                            } else {
                                missingId = R.id.dialog_title
                            }
                        } else {
                            missingId = R.id.checkmark_icon
                        }
                    } else {
                        missingId = R.id.cancel_button
                    }

                    // Reached only when a lookup above failed. getResourceName gives the full
                    // package:type/entry name of the first missing id, so a layout lacking
                    // divider_text reports that id even if continue_button is missing too.
                    throw NullPointerException(
                        "Missing required view with ID: ${
                            dlgView.resources.getResourceName(
                                missingId
                            )
                        }"
                    )

                } else {
                    // Same construction as the true branch; only the action code, texts, icon and
                    // tint differ.
                    val item = args.item as CallLogItem
                    val anchor = args.anchorView as View
                    val fragment = args.fragment as CallLogFragment
                    val ctx = fragment.requireContext()
                    // Action code 1 tells CallLogActionLambda which operation to run on confirm;
                    // the true branch passes 0 and the else branch passes 2.
                    val onConfirm = CallLogActionLambda(fragment, item, 1)
                    val dlgView = LayoutInflater.from(ctx).inflate(R.layout.menu_dialer_dialog_layout, null, false)
                    val missingId: Int

                    if (dlgView.findViewById<Barrier?>(R.id.cancel_button) != null) {
                        val icon =
                            dlgView.findViewById<ImageView?>(R.id.checkmark_icon)
                        if (icon != null) {
                            val title =
                                dlgView.findViewById<TextView?>(R.id.dialog_title)
                            if (title != null) {
                                val subtitle =
                                    dlgView.findViewById<TextView?>(R.id.dialog_subtitle)
                                if (subtitle != null) {
                                    val divider =
                                        dlgView.findViewById<TextView?>(R.id.divider_text)
                                    if (divider != null) {
                                        val cont = dlgView.findViewById<TextView?>(R.id.continue_button)
                                        if (cont != null) {
                                            val dlg = dlgView as FrameLayout
                                            val popup = PopupWindow(dlg, -1, -2, true)
                                            popup.isOutsideTouchable = true
                                            popup.isFocusable = true
                                            popup.showAtLocation(anchor, 17, 0, 0)

                                            // Dim the screen behind the popup
                                            val cv = popup.contentView
                                            val parent = cv.parent as View
                                            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                            val lp = parent.layoutParams as WindowManager.LayoutParams
                                            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                            lp.dimAmount = 0.3f
                                            wm.updateViewLayout(parent, lp)

                                            cont.setText(ctx.getString(R.string.dialer_dialog_details_edit))
                                            divider.setText(ctx.getString(R.string.dialog_delete_dialer_not_now))
                                            subtitle.setText(ctx.getString(R.string.ern_et_editing_the_call_details))
                                            icon.setImageResource(R.drawable.edit_info_icon)
                                            // This tint colour is shared with the else branch; the
                                            // true branch uses pale_red_background.
                                            subtitle.setBackgroundTintList(
                                                ctx.getColorStateList(R.color.calllog_edit_color)
                                            )

                                            title.setOnClickListener(DialogClickListener(popup, 9))
                                            subtitle.setOnClickListener(ViewClickDispatcher(15, onConfirm, popup))
                                            window.dismiss()
                                            return
                                        }
                                        missingId = R.id.continue_button
                                    } else {
                                        missingId = R.id.divider_text
                                    }
                                } else {
                                    missingId = R.id.dialog_subtitle
                                }
                            } else {
                                missingId = R.id.dialog_title
                            }
                        } else {
                            missingId = R.id.checkmark_icon
                        }
                    } else {
                        missingId = R.id.cancel_button
                    }

                    // Same failure path as the true branch: the first missing view in lookup order
                    // is named.
                    throw NullPointerException(
                        "Missing required view with ID: ${
                            dlgView.resources.getResourceName(
                                missingId
                            )
                        }"
                    )
                }
            }

            else -> {
                // This branch always opens a confirmation and, unlike kind 1, ignores args.flag.
                val fragment = args.fragment as CallLogFragment
                val ctx = fragment.requireContext()
                // Action code 2 is passed. The item is cast before the anchor here, so a wrongly
                // typed item fails before the anchor is checked.
                val onConfirm = CallLogActionLambda(fragment, args.item as CallLogItem, 2)
                val anchor = args.anchorView as View

                val dlgView = LayoutInflater.from(ctx).inflate(R.layout.menu_dialer_dialog_layout, null, false)
                val missingId: Int

                // Same six-view check, in the same order, as the kind 1 branches.
                if (dlgView.findViewById<Barrier?>(R.id.cancel_button) != null) {
                    val icon =
                        dlgView.findViewById<ImageView?>(R.id.checkmark_icon)
                    if (icon != null) {
                        val title =
                            dlgView.findViewById<TextView?>(R.id.dialog_title)
                        if (title != null) {
                            val subtitle =
                                dlgView.findViewById<TextView?>(R.id.dialog_subtitle)
                            if (subtitle != null) {
                                val divider =
                                    dlgView.findViewById<TextView?>(R.id.divider_text)
                                if (divider != null) {
                                    val cont = dlgView.findViewById<TextView?>(R.id.continue_button)
                                    if (cont != null) {
                                        val dlg = dlgView as FrameLayout
                                        val popup = PopupWindow(dlg, -1, -2, true)
                                        popup.isOutsideTouchable = true
                                        popup.isFocusable = true
                                        popup.showAtLocation(anchor, 17, 0, 0)

                                        // Dim the screen behind the popup
                                        val cv = popup.contentView
                                        val parent = cv.parent as View
                                        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                        val lp = parent.layoutParams as WindowManager.LayoutParams
                                        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                        lp.dimAmount = 0.3f
                                        wm.updateViewLayout(parent, lp)

                                        // Fills the dialog with the delete-log strings and the
                                        // dialog_dialer_delete icon.
                                        cont.setText(ctx.getString(R.string.dialog_delete_dialer_yes))
                                        divider.setText(ctx.getString(R.string.dialog_delete_dialer_cancel))
                                        subtitle.setText(ctx.getString(R.string.dialog_delete_dialer_log))
                                        icon.setImageResource(R.drawable.dialog_dialer_delete)
                                        subtitle.setBackgroundTintList(
                                            ctx.getColorStateList(R.color.calllog_edit_color)
                                        )

                                        title.setOnClickListener(DialogClickListener(popup, 9))
                                        subtitle.setOnClickListener(ViewClickDispatcher(15, onConfirm, popup))
                                        // The menu is dismissed last here too, so a failure in the
                                        // checks above throws while the menu is still open.
                                        window.dismiss()
                                        return
                                    }
                                    missingId = R.id.continue_button
                                } else {
                                    missingId = R.id.divider_text
                                }
                            } else {
                                missingId = R.id.dialog_subtitle
                            }
                        } else {
                            missingId = R.id.dialog_title
                        }
                    } else {
                        missingId = R.id.checkmark_icon
                    }
                } else {
                    missingId = R.id.cancel_button
                }

                // onClick has no catch, so this NullPointerException, naming the missing id as in
                // the kind 1 branches, propagates out of the click handling.
                throw NullPointerException(
                    "Missing required view with ID: ${
                        dlgView.resources.getResourceName(
                            missingId
                        )
                    }"
                )
            }
        }
    }
}
