/*
 * Handles clicks for several screens, choosing what to do from the kind code given at construction
 * and casting the three untyped arguments to the types that kind expects. Kinds 0 and 2 dismiss an
 * options popup and compare the tapped option's text with one string resource. Depending on the
 * match, they open one of two dimmed confirmation popups built from the same layout, whose right
 * button hands a ContactDetailsBinder or HistoryActionHandler to a ViewClickDispatcher. Kind 1
 * starts an import of the selected contacts in the view model's scope. Any other kind applies a
 * star rating read from the clicked view's tag.
 */
package app.dialer

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.lifecycle.viewModelScope
import app.calls.jobs.ImportContactsTask
import app.dialer.dialogs.ContactDialog
import app.dialer.dialogs.StarRatingDialog
import app.reminder.DialogClickListener
import androidx.viewbinding.ViewBindings
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.google.android.gms.internal.ads.Ub
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * What the three arguments mean depends on kind. They are stored as Any?, so arguments of the
 * wrong type for the kind only fail with ClassCastException when the view is clicked, not when the
 * listener is built.
 */
class ActionClickListener(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Kinds 0, 1 and 2 have their own branches; every other value, negative ones included,
        // goes to the star rating branch at the end.
        when (kind) {
        0 -> {
            // Kind 0 expects the options popup, the Ub binding and a ContactDetailsActivity, in
            // that order.
            val BinderData = this.firstArg as PopupWindow
            val popupWindow: PopupWindow = BinderData

            val BinderData2 = this.secondArg as Ub
            val dialogBinding: Ub = BinderData2

            val BinderData3 = this.thirdArg as ContactDetailsActivity
            val activity: ContactDetailsActivity = BinderData3



            // The options popup is closed first, so it is gone before either confirmation popup is
            // shown.
            popupWindow.dismiss()
            // The match uses equals between the TextView's CharSequence and the String from
            // resource 2131886454. A match leads to the block below with ContactDetailsBinder kind
            // 3; any other text leads to the else branch with kind 4.
            val type = dialogBinding.F as TextView
            if (type.text == activity.getString(2131886454)) {

                // The popup is placed relative to the activity's ivMoreDialog view; showAtLocation
                // needs that view to be attached so it has a window token.
                val rootView = activity.binding.ivMoreDialog
                // This binder is not run here; it is only handed to the right button's
                // ViewClickDispatcher further down.
                val popupLelayDetailsUnBlockDialogLeftClickPopupListener = ContactDetailsBinder(
                    activity,
                    3
                )
                val layoutInflater = LayoutInflater.from(activity)
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, which must be a FrameLayout or the cast below throws.
                val view = layoutInflater.inflate(2131558468, null, false)


                val BinderData4 = view as FrameLayout
                val root: FrameLayout = BinderData4

                // id of the first view that could not be found
                var i: Int = 2131361917

                // The children are looked up in a fixed order, and i is set just before each
                // lookup, so when one is missing i still holds its id. For example, if the
                // ImageView lookup returns null, i is 2131362177 and the exception below names
                // that id. The Barrier is fetched only to check that it exists.
                val view2 = ViewBindings.findChildViewById<View>(root, i) as Barrier?
                if (view2 != null) {

                    i = 2131362177

                    val view3 = ViewBindings.findChildViewById<View>(root, i) as ImageView?
                    if (view3 != null) {
                        val image_view = view3
                        i = 2131362761

                        val view4 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                        if (view4 != null) {
                            val PopUpTextLeftBinder = view4
                            i = 2131362769

                            val view5 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                            if (view5 != null) {
                                val PopUpTextRightBinder = view5
                                i = 2131362771

                                val view6 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                                if (view6 != null) {
                                    val PopUpTextSubTitleBinder = view6
                                    i = 2131362834


                                    val view7 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                                    if (view7 != null) {
                                        val PopUpTextTitleBinder = view7
                                        val popLelayDetailsUnBlockDialogRightClickPopupWindow =
                                            PopupWindow(root, -1, -2, true)
                                        popLelayDetailsUnBlockDialogRightClickPopupWindow.isOutsideTouchable =
                                            true
                                        popLelayDetailsUnBlockDialogRightClickPopupWindow.isFocusable =
                                            true
                                        // This call must come before the dimming below, because
                                        // WindowManager.updateViewLayout only accepts a view that
                                        // has already been added to the window manager, and that
                                        // happens when the popup is shown.
                                        popLelayDetailsUnBlockDialogRightClickPopupWindow.showAtLocation(
                                            rootView, 17, 0, 0
                                        )
                                        // The cast to WindowManager.LayoutParams a few lines on
                                        // requires that the content view's parent is the view the
                                        // popup added to the window; if it is not, a
                                        // ClassCastException is thrown.
                                        val view8 =
                                            popLelayDetailsUnBlockDialogRightClickPopupWindow.contentView.parent as View
                                        val systemService: Any =
                                            activity.getSystemService("window")

                                        val systemService3: WindowManager =
                                            systemService as WindowManager
                                        val navigationItems = view8.layoutParams
                                        val navigationItems2 =
                                            navigationItems as WindowManager.LayoutParams
                                        // FLAG_DIM_BEHIND is added to the popup's flags.
                                        // dimAmount 0.3 then darkens what lies behind the
                                        // popup by 30 percent.
                                        navigationItems2.flags = navigationItems2.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                        navigationItems2.dimAmount = 0.3f
                                        // Changing flags and dimAmount only edits the params
                                        // object; this call is what pushes them to the window that
                                        // is already showing.
                                        systemService3.updateViewLayout(view8, navigationItems2)
                                        // Title, subtitle and right-button text come from string
                                        // resources. The left button's text is never set here, so
                                        // it keeps whatever the layout gives it.
                                        PopUpTextTitleBinder.setText(
                                            activity.getString(
                                                2131886522
                                            )
                                        )
                                        PopUpTextSubTitleBinder.setText(
                                            activity.getString(
                                                2131886130
                                            )
                                        )
                                        PopUpTextRightBinder.setText(
                                            activity.getString(
                                                2131886521
                                            )
                                        )
                                        // The icon and the right button's tint are what tell this
                                        // popup apart from the one in the else branch; the layout
                                        // and the lookups are shared.
                                        image_view.setImageResource(2131231178)
                                        PopUpTextRightBinder.backgroundTintList =
                                            activity.getColorStateList(2131100499)
                                        // The left button gets a DialogClickListener of kind 9 for
                                        // the new popup. The right button gets a
                                        // ViewClickDispatcher of kind 15 carrying both the binder
                                        // and the popup. So each handler receives this popup
                                        // rather than the options popup dismissed above.
                                        PopUpTextLeftBinder.setOnClickListener(
                                            DialogClickListener(
                                                popLelayDetailsUnBlockDialogRightClickPopupWindow, 9
                                            )
                                        )
                                        PopUpTextRightBinder.setOnClickListener(
                                            ViewClickDispatcher(
                                                15,
                                                popupLelayDetailsUnBlockDialogLeftClickPopupListener,
                                                popLelayDetailsUnBlockDialogRightClickPopupWindow
                                            )
                                        )

                                        // Returning here is the only way past the throw below;
                                        // reaching the throw means one of the lookups returned
                                        // null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id left in i into its package:type/entry name for the
                // message. It throws Resources.NotFoundException if the id is unknown.
                val idString = root.getResources().getResourceName(i)
                val concat = "Missing required view with ID: " + idString
                // Either way, the exception propagates out of onClick to whatever dispatched the
                // click.
                throw NullPointerException(concat)
            } else {

                // Built the same way as the block above, with ContactDetailsBinder kind 4 and
                // different string, icon and tint resources.
                val rootView = activity.binding.ivMoreDialog
                val popupLelayDetailsBlockDialogLeftClickPopupListener = ContactDetailsBinder(
                    activity,
                    4
                )

                val layoutInflater = LayoutInflater.from(activity)
                val view = layoutInflater.inflate(2131558468, null, false)


                val BinderData4 = view as FrameLayout
                val root: FrameLayout = BinderData4

                // id of the first view that could not be found
                var i: Int = 2131361917

                // The lookup order and the role of i are the same as in the matching branch, so
                // the thrown message names the first missing child.
                val view2 = ViewBindings.findChildViewById<View>(root, i) as Barrier?

                if (view2 != null) {

                    i = 2131362177

                    val view3 = ViewBindings.findChildViewById<View>(root, i) as ImageView?
                    if (view3 != null) {
                        i = 2131362761

                        val view4 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                        if (view4 != null) {
                            val PopUpLeftTextBinder = view4
                            i = 2131362769

                            val view5 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                            if (view5 != null) {
                                val PopUpTextRightBinder = view5
                                i = 2131362771

                                val view6 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                                if (view6 != null) {
                                    val PopUpTextSubTitleBinder = view6
                                    i = 2131362834

                                    val view7 = ViewBindings.findChildViewById<View>(root, i) as TextView?
                                    if (view7 != null) {
                                        val PopUpTextTitleBinder = view7
                                        val popLelayDetailsBlockDialogRightClickPopupWindow =
                                            PopupWindow(root, -1, -2, true)
                                        // The popup settings and the later dimming follow the same
                                        // order as above: show first, then update the attached
                                        // window's params.
                                        popLelayDetailsBlockDialogRightClickPopupWindow.isOutsideTouchable = true
                                        popLelayDetailsBlockDialogRightClickPopupWindow.isFocusable = true
                                        popLelayDetailsBlockDialogRightClickPopupWindow.showAtLocation(
                                            rootView, 17, 0, 0
                                        )
                                        val view8 =
                                            popLelayDetailsBlockDialogRightClickPopupWindow.contentView.parent as View
                                        val systemService: Any =
                                            activity.getSystemService("window")
                                        val systemService3: WindowManager =
                                            systemService as WindowManager
                                        val navigationItems = view8.layoutParams
                                        val navigationItems2 =
                                            navigationItems as WindowManager.LayoutParams
                                        navigationItems2.flags = navigationItems2.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                        navigationItems2.dimAmount = 0.3f
                                        systemService3.updateViewLayout(view8, navigationItems2)
                                        // Title, subtitle and right-button text differ from the
                                        // other branch only in their resource ids.
                                        PopUpTextTitleBinder.setText(
                                            activity.getString(
                                                2131886134
                                            )
                                        )
                                        PopUpTextSubTitleBinder.setText(
                                            activity.getString(
                                                2131886128
                                            )
                                        )
                                        PopUpTextRightBinder.setText(
                                            activity.getString(
                                                2131886133
                                            )
                                        )
                                        // This branch uses its own icon and tint; the remaining
                                        // setup matches the other branch.
                                        view3.setImageResource(2131230989)
                                        PopUpTextRightBinder.backgroundTintList =
                                            activity.getColorStateList(2131099750)

                                        // The left button closes through DialogClickListener kind
                                        // 9; the right button passes the kind 4 binder and this
                                        // popup to ViewClickDispatcher kind 15.
                                        PopUpLeftTextBinder.setOnClickListener(
                                            DialogClickListener(
                                                popLelayDetailsBlockDialogRightClickPopupWindow, 9
                                            )
                                        )

                                        PopUpTextRightBinder.setOnClickListener(
                                            ViewClickDispatcher(
                                                15,
                                                popupLelayDetailsBlockDialogLeftClickPopupListener,
                                                popLelayDetailsBlockDialogRightClickPopupWindow
                                            )
                                        )
                                        // Successful setup ends the click here; the lines after
                                        // this block run only when a lookup failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // The message names the id still held in i, for example 2131362834 if only the
                // last TextView was absent.
                val idString = root.getResources().getResourceName(i)
                val concat = "Missing required view with ID: " + idString
                throw NullPointerException(concat)

            }
        }
        1 -> {
            // Kind 1 expects the ImportContactSelectorActivity first and two nullable strings
            // after it.
            val iActivity: ImportContactSelectorActivity =
                this.firstArg as ImportContactSelectorActivity

            // If no contacts are selected, the click does nothing at all: no dialog is assigned
            // and no task starts.
            if (!iActivity.viewModel.getSelectedContacts().isEmpty()) {
                // The ContactDialog is assigned to the activity before the coroutine is launched,
                // so it is set by the time the task begins.
                iActivity.selectionHelper = ContactDialog(iActivity)
                val importContactViewModel = iActivity.viewModel
                // A null argument becomes an empty string. For example, secondArg null and
                // thirdArg "x" pass "" and "x" to ImportContactsTask.
                val i2 = this.secondArg as String?
                val xString = i2 ?: ""

                val i = this.thirdArg as String?
                val yString = i ?: ""

                // The task runs in viewModelScope, so it is cancelled if the view model is
                // cleared. The click returns without waiting for the task to finish.
                importContactViewModel.viewModelScope.launch {
                    ImportContactsTask(importContactViewModel, xString, yString)()
                }
            }
        }
        2 -> {
            // Kind 2 mirrors kind 0 for UpdatedHistoryActivity, with HistoryActionHandler kinds 3
            // and 4 in place of ContactDetailsBinder.
            val BinderData = this.firstArg as PopupWindow
            val CallLogViewHolderBind: PopupWindow = BinderData
            val BinderData2 = this.secondArg as Ub
            val CallHistoryBinder: Ub = BinderData2
            val NO_DATA_VALUE = this.thirdArg as UpdatedHistoryActivity

            // As in kind 0, the options popup is closed before the next popup is built.
            CallLogViewHolderBind.dismiss()

            val i = CallHistoryBinder.F as TextView
            // On a match, the block below always ends in a return or a throw. Any other text falls
            // through to the code after the block, which builds the popup with
            // HistoryActionHandler kind 4.
            if (i.text == NO_DATA_VALUE.getString(2131886454)) {

                val rootView = NO_DATA_VALUE.binding.ivMoreDialog
                val blockDialogPopupWindow = HistoryActionHandler(
                    NO_DATA_VALUE,
                    3
                )
                val layoutInflater = LayoutInflater.from(NO_DATA_VALUE)
                // The inflated root must be a FrameLayout for the cast below.
                val view = layoutInflater.inflate(2131558468, null, false)


                val BinderData3 = view as FrameLayout
                val root: FrameLayout = BinderData3

                // id of the first view that could not be found
                var i2 = 2131361917

                // Each lookup sets i2 first, so if, say, the title TextView is missing, i2 is
                // 2131362834 when the exception is built.
                val barrier = ViewBindings.findChildViewById<View>(root, i2) as Barrier?
                if (barrier != null) {
                    i2 = 2131362177

                    val image_view = ViewBindings.findChildViewById<View>(root, i2) as ImageView?
                    if (image_view != null) {
                        i2 = 2131362761;

                        val view3 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                        if (view3 != null) {
                            i2 = 2131362769;

                            val view4 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                            if (view4!= null) {
                                i2 = 2131362771;

                                val view5 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                                if (view5 != null) {
                                    i2 = 2131362834;

                                    val view6 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                                    if (view6  != null) {
                                        // The popup must be showing before its parent view's
                                        // params can be read and updated through the window
                                        // manager, so the order below cannot be swapped.
                                        val popupWindow_unBlock_right = PopupWindow(root, -1, -2, true)
                                        popupWindow_unBlock_right.isOutsideTouchable = true
                                        popupWindow_unBlock_right.isFocusable = true
                                        popupWindow_unBlock_right.showAtLocation(rootView, 17, 0, 0)

                                        val view7 = popupWindow_unBlock_right.contentView.parent as View
                                        val dialog_unBlock_systemService = NO_DATA_VALUE.getSystemService("window")
                                        val dialog_unBlock_windowmanager = dialog_unBlock_systemService as WindowManager
                                        val dialog_unBlock_layoutParams = view7.layoutParams
                                        val dialog_unBlock_windowManagerLayoutPrams = dialog_unBlock_layoutParams as WindowManager.LayoutParams

                                        // The flag is combined with OR, so any flags the popup
                                        // window already had are kept.
                                        dialog_unBlock_windowManagerLayoutPrams.flags = dialog_unBlock_windowManagerLayoutPrams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                        dialog_unBlock_windowManagerLayoutPrams.dimAmount = 0.3f

                                        dialog_unBlock_windowmanager.updateViewLayout(view7, dialog_unBlock_windowManagerLayoutPrams)
                                        // view6 is the title, view5 the subtitle and view4 the
                                        // right button, going by which ids they were looked up
                                        // with in the chain above.
                                        view6.setText(NO_DATA_VALUE.getString(
                                            2131886522
                                        ))
                                        view5.setText(NO_DATA_VALUE.getString(
                                            2131886130
                                        ))
                                        view4.setText(NO_DATA_VALUE.getString(
                                            2131886521
                                        ))
                                        image_view.setImageResource(2131231178)
                                        view4.backgroundTintList = NO_DATA_VALUE.getColorStateList(
                                            2131100499
                                        )
                                        // view3, the left button, only gets DialogClickListener
                                        // kind 9; view4 hands handler kind 3 and the popup to
                                        // ViewClickDispatcher kind 15.
                                        view3.setOnClickListener(DialogClickListener(popupWindow_unBlock_right, 9))

                                        view4.setOnClickListener(ViewClickDispatcher(15, blockDialogPopupWindow, popupWindow_unBlock_right))

                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message carries the resource name
                // of the id in i2.
                val resourceName = root.getResources().getResourceName(i2)
                val message = "Missing required view with ID: " + resourceName
                throw NullPointerException(message)
            }

            // Reached only when the option text did not match; otherwise identical to the block
            // above apart from the handler kind and resources.
            val rootView = NO_DATA_VALUE.binding.ivMoreDialog
            val blockDialogPopupWindow = HistoryActionHandler(
                NO_DATA_VALUE,
                4
            )
            val layoutInflater = LayoutInflater.from(NO_DATA_VALUE)
            val view = layoutInflater.inflate(2131558468, null, false)

            val BinderData3 = view as FrameLayout
            val root: FrameLayout = BinderData3

            // id of the first view that could not be found
            var i2 = 2131361917

            // Same lookup chain and failure reporting as in the matching branch.
            val barrier = ViewBindings.findChildViewById<View>(root, i2) as Barrier?
            if (barrier != null) {
                i2 = 2131362177

                val image_view = ViewBindings.findChildViewById<View>(root, i2) as ImageView?
                if (image_view != null) {
                    i2 = 2131362761;

                    val view3 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                    if (view3 != null) {
                        i2 = 2131362769;

                        val view4 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                        if (view4!= null) {
                            i2 = 2131362771;

                            val view5 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                            if (view5 != null) {
                                i2 = 2131362834;

                                val view6 = ViewBindings.findChildViewById<View>(root, i2) as TextView?
                                if (view6  != null) {
                                    // The popup is shown before its window params are changed, for
                                    // the same reason as in the matching branch.
                                    val popupWindow_unBlock_right = PopupWindow(root, -1, -2, true)
                                    popupWindow_unBlock_right.isOutsideTouchable = true
                                    popupWindow_unBlock_right.isFocusable = true
                                    popupWindow_unBlock_right.showAtLocation(rootView, 17, 0, 0)

                                    val view7 = popupWindow_unBlock_right.contentView.parent as View
                                    val dialog_unBlock_systemService = NO_DATA_VALUE.getSystemService("window")
                                    val dialog_unBlock_windowmanager = dialog_unBlock_systemService as WindowManager
                                    val dialog_unBlock_layoutParams = view7.layoutParams
                                    val dialog_unBlock_windowManagerLayoutPrams = dialog_unBlock_layoutParams as WindowManager.LayoutParams

                                    dialog_unBlock_windowManagerLayoutPrams.flags = dialog_unBlock_windowManagerLayoutPrams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                    dialog_unBlock_windowManagerLayoutPrams.dimAmount = 0.3f

                                    dialog_unBlock_windowmanager.updateViewLayout(view7, dialog_unBlock_windowManagerLayoutPrams)

                                    // Title, subtitle, right-button text, icon and tint here use
                                    // the other set of resources, the same set kind 0 uses for its
                                    // non-matching case.
                                    view6.setText(NO_DATA_VALUE.getString(
                                        2131886134
                                    ))
                                    view5.setText(NO_DATA_VALUE.getString(
                                        2131886128
                                    ))
                                    view4.setText(NO_DATA_VALUE.getString(
                                        2131886133
                                    ))
                                    image_view.setImageResource(2131230989)
                                    view4.backgroundTintList = NO_DATA_VALUE.getColorStateList(
                                        2131099750
                                    )

                                    view3.setOnClickListener(DialogClickListener(popupWindow_unBlock_right, 9))

                                    // The right button receives HistoryActionHandler kind 4
                                    // together with this popup.
                                    view4.setOnClickListener(ViewClickDispatcher(15, blockDialogPopupWindow, popupWindow_unBlock_right))

                                    return
                                }
                            }
                        }
                    }
                }
            }
            // The message names the missing view's id; the exception leaves onClick without the
            // popup's buttons being wired.
            val resourceName = root.getResources().getResourceName(i2)
            val message = "Missing required view with ID: " + resourceName
            throw NullPointerException(message)
        }
        else -> {
            // Any kind other than 0, 1 or 2 ends up here and expects the StarRatingDialog, an
            // AtomicInteger and the star ImageViews.
            val dialog: StarRatingDialog = this.firstArg as StarRatingDialog
            val selectedRating: AtomicInteger = this.secondArg as AtomicInteger
            val starIcons: Array<ImageView> = this.thirdArg as Array<ImageView>

            // The clicked star's tag holds its rating as text. A tag of "3" gives 3, which becomes
            // starCount, is stored in selectedRating and is passed to updateStars. A tag that is
            // not an integer string makes toInt throw NumberFormatException.
            val rating: Int = v.tag.toString().toInt()
            dialog.starCount = rating
            // selectedRating is the object the caller passed in, so whoever holds it sees the new
            // value after the click.
            selectedRating.set(rating)
            // updateStars receives the starCount just set, so the icons redraw for this click's
            // rating.
            dialog.updateStars(starIcons, dialog.starCount)
        }
        }
    }
}
