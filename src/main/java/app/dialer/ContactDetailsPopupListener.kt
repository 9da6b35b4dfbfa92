/*
 * Handles two clicks on the contact details screen, with the branch chosen by which constructor
 * built the listener. Passing the popup first selects kind 0: the popup is dismissed and a dimmed
 * confirmation popup is built from an inflated layout. Its right button hands a
 * ContactDetailsBinder of kind 5 and the new popup to a ViewClickDispatcher. Passing the activity
 * first selects kind 1: the contact is shared as a vCard through an ACTION_SEND intent, and the
 * popup is dismissed afterwards.
 */
package app.dialer

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import app.reminder.DialogClickListener
import androidx.viewbinding.ViewBindings
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

/**
 * All three fields are set once in a constructor and never change; kind records which constructor
 * ran.
 */
class ContactDetailsPopupListener : View.OnClickListener {

    val activity: ContactDetailsActivity
    val window: PopupWindow
    val kind: Int

    /**
     * Argument order alone picks the branch: (window, activity) gives kind 0.
     */
    constructor(
        window: PopupWindow, activity: ContactDetailsActivity) {
        this.kind = 0
        this.window = window
        this.activity = activity
    }

    /**
     * (activity, window) gives kind 1, which leads to the vCard sharing branch.
     */
    constructor(
        activity: ContactDetailsActivity, window: PopupWindow) {
        this.kind = 1
        this.activity = activity
        this.window = window
    }

    override fun onClick(v: View) {

        when (kind) {
        0 -> {
            val window = this.window
            // The popup that was tapped is closed before the confirmation popup appears.
            window.dismiss()
            val rootView = this.activity.binding.ivMoreDialog
            // ContactDetailsBinder kind 5 is not run here; it is handed to the right button's
            // ViewClickDispatcher below.
            val PopupLelayDetailsDeletedialogcontactItemClickListener = ContactDetailsBinder(
                this.activity, 5)
            val layoutInflater = LayoutInflater.from(this.activity)
            val view = layoutInflater.inflate(2131558468, null, false)
            val root = view as FrameLayout
            val PopupViewfinderLayoutBinding: FrameLayout = root
            // id of the first view that could not be found
            var i: Int = 2131361917


            // The lookups run in a fixed order, with i set before each one. A missing subtitle
            // TextView, for example, leaves i at 2131362771, so the exception names that id. The
            // Barrier is only checked for presence.
            val popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetBarrierSectionDetails  = ViewBindings.findChildViewById<View>(
                PopupViewfinderLayoutBinding,
                i) as Barrier?
            if (popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetBarrierSectionDetails != null) {
                i = 2131362177

                val popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetImageViewleaveicon = ViewBindings.findChildViewById<View>(
                    PopupViewfinderLayoutBinding,
                    i) as ImageView?
                if (popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetImageViewleaveicon != null) {
                    i = 2131362761

                    val popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetLeftActionLeaveTV = ViewBindings.findChildViewById<View>(
                        PopupViewfinderLayoutBinding,
                        i) as TextView?
                    if (popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetLeftActionLeaveTV != null) {
                        i = 2131362769

                        val popUrlLayoutContactDialog_id_viewBlock_layDetailsContactBottomSheetRightActionDeleteTV = ViewBindings.findChildViewById<View>(
                            PopupViewfinderLayoutBinding, i) as TextView?
                        if (popUrlLayoutContactDialog_id_viewBlock_layDetailsContactBottomSheetRightActionDeleteTV != null) {
                            i = 2131362771

                            val popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetTexViewSubtitle = ViewBindings.findChildViewById<View>(
                                PopupViewfinderLayoutBinding,
                                i) as TextView?
                            if (popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetTexViewSubtitle != null) {
                                i = 2131362834

                                val popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetTextViewTitle = ViewBindings.findChildViewById<View>(
                                    PopupViewfinderLayoutBinding,
                                    i) as TextView?
                                if (popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetTextViewTitle != null) {
                                    // The inflated root becomes the content of a focusable popup.
                                    // The popup is shown centred relative to rootView before its
                                    // window params are changed.
                                    val popLelayDetailsDeletedialogcontactPopupWindow = PopupWindow(
                                        PopupViewfinderLayoutBinding, -1, -2, true)
                                        popLelayDetailsDeletedialogcontactPopupWindow.isOutsideTouchable = true
                                        popLelayDetailsDeletedialogcontactPopupWindow.isFocusable = true
                                        popLelayDetailsDeletedialogcontactPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
                                    // This parent exists only once the popup is showing, and it
                                    // must carry WindowManager.LayoutParams for the cast two lines
                                    // down to succeed.
                                    val `view`: View = popLelayDetailsDeletedialogcontactPopupWindow.getContentView().getParent() as View
                                    val systemService: Any = this.activity.getSystemService("window")

                                    val windowManager: WindowManager = systemService as WindowManager
                                    val `layoutParams`: ViewGroup.LayoutParams = `view`.getLayoutParams()
                                    var navigationItems2: WindowManager.LayoutParams = `layoutParams` as WindowManager.LayoutParams
                                        // FLAG_DIM_BEHIND is added to the flags and the
                                        // background dims by 0.3. updateViewLayout applies this to
                                        // the shown window.
                                        navigationItems2.flags = navigationItems2.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                                        navigationItems2.dimAmount = 0.3f
                                    windowManager.updateViewLayout(`view`, navigationItems2)
                                    // Title, subtitle, right-button text, icon and tint come from
                                    // resources; the left button keeps its text from the layout.
                                    popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetTextViewTitle.setText(this.activity.getString(2131886207))
                                    popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetTexViewSubtitle.setText(this.activity.getString(2131886516))
                                    popUrlLayoutContactDialog_id_viewBlock_layDetailsContactBottomSheetRightActionDeleteTV.setText(this.activity.getString(2131886204))
                                    popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetImageViewleaveicon.setImageResource(2131231040)
                                    popUrlLayoutContactDialog_id_viewBlock_layDetailsContactBottomSheetRightActionDeleteTV.setBackgroundTintList(this.activity.getColorStateList(2131099750))
                                    // The left button closes through DialogClickListener kind 9;
                                    // the right button passes the binder and the popup to
                                    // ViewClickDispatcher kind 15.
                                    popUrlLayoutContactDialog_id_viewUnBlock_layDetailsContactBottomSheetLeftActionLeaveTV.setOnClickListener(DialogClickListener( popLelayDetailsDeletedialogcontactPopupWindow, 9))
                                        popUrlLayoutContactDialog_id_viewBlock_layDetailsContactBottomSheetRightActionDeleteTV.setOnClickListener(ViewClickDispatcher(15, PopupLelayDetailsDeletedialogcontactItemClickListener, popLelayDetailsDeletedialogcontactPopupWindow))
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns the id in i into its
            // resource name for the message.
            var idString: String = root.getResources().getResourceName(i)

            val concat: String = "Missing required view with ID: " + idString
            throw NullPointerException(concat)
        }
        else -> {
            // If no installed app handles ACTION_SEND for text/x-vcard, startActivity throws
            // ActivityNotFoundException.
            val intent:Intent=Intent("android.intent.action.SEND");
            val uri1:Uri=ContactsContract.Contacts.CONTENT_VCARD_URI;
            val contactDetails:ContactDetails? =this.activity.contactDetails;
            // The contact's lookupKey is appended to CONTENT_VCARD_URI as the last path segment.
            // contactDetails must already be loaded; if it is null, the !! throws before any
            // intent is sent.
            var uri:Uri = Uri.withAppendedPath(uri1,contactDetails!!.lookupKey);
            intent.setType("text/x-vcard");
            intent.putExtra(Intent.EXTRA_STREAM,uri);

            // The popup is dismissed only after startActivity returns, so an exception thrown
            // there leaves it open.
            this.activity.startActivity(intent);
            this.window.dismiss()
        }
        }
    }
}
