/*
 * Gives ContactListAdapter its own type for the contact row. inflate builds the row through the
 * parent class's generated inflate, then copies each view reference into a new instance of this
 * subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The contact row of the contact list as ContactListAdapter inflates it: the same row as
 * app.dialer.databinding.ActivityBinding, which ContactViewHolder2 binds.
 */
public final class ActivityBinding extends app.dialer.databinding.ActivityBinding {

    public ActivityBinding(ConstraintLayout root, ConstraintLayout contactItemLayout, ImageView ivContactPhoto,
            TextView tvContactInitial, TextView tvContactName, TextView tvContactNumber, CheckBox itemSelectionBox) {
        super(root, contactItemLayout, ivContactPhoto, tvContactInitial, tvContactName, tvContactNumber, itemSelectionBox);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the caller; the parent only supplies layout
        // parameters.
        app.dialer.databinding.ActivityBinding row = app.dialer.databinding.ActivityBinding.inflate(inflater, parent, false);
        // Each field of the inflated row is reused, so both bindings point at the same views and
        // nothing is inflated twice.
        return new ActivityBinding(row.root, row.contactItemLayout, row.ivContactPhoto, row.tvContactInitial, row.tvContactName,
                row.tvContactNumber, row.itemSelectionBox);
    }
}
