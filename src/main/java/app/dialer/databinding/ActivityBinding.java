/*
 * Ties the views of the contact-row layout to typed fields. inflate() creates the layout and
 * passes its root to bind(), which looks up each required child by id and hands them to the
 * constructor. Callers then reach the row's views through these fields instead of repeated
 * findViewById calls. The fields are set once and never change, and getRoot() is the view a list
 * or parent holds.
 */
package app.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_contact_row: a contact of the contact list: photo or initial, name, matching number and the selection box.
 */
public class ActivityBinding implements ViewBinding {

    /**
     * The inflated layout itself. bind() casts the view it receives to ConstraintLayout, so a
     * layout with any other root type fails with ClassCastException.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout contactItemLayout;
    public final ImageView ivContactPhoto;
    public final TextView tvContactInitial;
    public final TextView tvContactName;
    public final TextView tvContactNumber;
    public final CheckBox itemSelectionBox;

    public ActivityBinding(ConstraintLayout root, ConstraintLayout contactItemLayout, ImageView ivContactPhoto, TextView tvContactInitial, TextView tvContactName, TextView tvContactNumber, CheckBox itemSelectionBox) {
        this.root = root;
        this.contactItemLayout = contactItemLayout;
        this.ivContactPhoto = ivContactPhoto;
        this.tvContactInitial = tvContactInitial;
        this.tvContactName = tvContactName;
        this.tvContactNumber = tvContactNumber;
        this.itemSelectionBox = itemSelectionBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the row comes back detached, and layout params that a parent would supply
     * are not applied.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view afterwards, so bind() gets the
     * row's own root rather than the parent. When attachToParent is true, parent must be non-null
     * or addView throws.
     */
    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_contact_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the six children in field order. id always holds the id being looked up, so the break
     * leaves the block with the first missing one. For example, a row lacking tvContactName
     * reports that name even if itemSelectionBox is missing too.
     */
    public static ActivityBinding bind(View rootView) {
        int id = R.id.contactItemLayout;
        missing: {
            ConstraintLayout contactItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactItemLayout == null) {
                break missing;
            }
            id = R.id.ivContactPhoto;
            ImageView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivContactPhoto == null) {
                break missing;
            }
            id = R.id.tvContactInitial;
            TextView tvContactInitial = ViewBindings.findChildViewById(rootView, id);
            if (tvContactInitial == null) {
                break missing;
            }
            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missing;
            }
            id = R.id.tvContactNumber;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missing;
            }
            id = R.id.itemSelectionBox;
            CheckBox itemSelectionBox = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectionBox == null) {
                break missing;
            }
            // Reached only when all six lookups returned a view.
            return new ActivityBinding((ConstraintLayout) rootView, contactItemLayout, ivContactPhoto, tvContactInitial, tvContactName, tvContactNumber, itemSelectionBox);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
