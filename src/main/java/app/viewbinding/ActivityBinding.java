/*
 * Holds the views of one selectable contact row (the container, the initial, the name and the
 * check box) and builds them from item_selectable_contact. The inflate overloads end in the
 * three-argument one, which inflates and passes the view to bind. bind finds the four children in
 * a fixed order and throws NullPointerException naming the first id not found, so the row layout
 * must contain all four.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_selectable_contact: a contact row with a check box (export and import pickers).
 */
public class ActivityBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * A child container, distinct from root, which is the inflated layout itself.
     */
    public final ConstraintLayout container;
    public final TextView initialText;
    public final TextView nameText;
    public final CheckBox checkBox;

    public ActivityBinding(ConstraintLayout root, ConstraintLayout container, TextView initialText, TextView nameText, CheckBox checkBox) {
        this.root = root;
        this.container = container;
        this.initialText = initialText;
        this.nameText = nameText;
        this.checkBox = checkBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the row the parent's layout parameters; it joins
        // the parent only through addView below, which then needs parent non-null.
        View view = inflater.inflate(R.layout.item_selectable_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityBinding bind(View rootView) {
        int id = R.id.selectableContainer;
        // Lookups run container, initial, name, then check box, and id is reassigned before each
        // one, so a row lacking only the check box reports selectableCheck.
        missing: {
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missing;
            }
            id = R.id.selectableInitial;
            TextView initialText = ViewBindings.findChildViewById(rootView, id);
            if (initialText == null) {
                break missing;
            }
            id = R.id.selectableName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missing;
            }
            id = R.id.selectableCheck;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missing;
            }
            // rootView must be a ConstraintLayout for this cast.
            return new ActivityBinding((ConstraintLayout) rootView, container, initialText, nameText, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
