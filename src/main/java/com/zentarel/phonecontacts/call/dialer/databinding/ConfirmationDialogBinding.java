/*
 * Binds the inflated confirmation_dialog layout to typed fields for a confirmation pop-up. inflate
 * runs the layout inflater and passes the view to bind. bind looks up the icon, title,
 * description, cancel and delete by id in that order. The first absent view stops the binding with
 * a NullPointerException that names its resource id, so a returned binding always has all five
 * views.
 */
package com.zentarel.phonecontacts.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout confirmation_dialog: a confirmation pop-up: icon, title, description, cancel and delete.
 */
public final class ConfirmationDialogBinding implements ViewBinding {

    public final FrameLayout root;
    public final ImageView imageView;
    public final TextView TitleText;
    public final TextView DescriptionText;
    public final TextView cancel;
    public final TextView delete;

    public ConfirmationDialogBinding(FrameLayout root, ImageView imageView, TextView TitleText, TextView DescriptionText, TextView cancel, TextView delete) {
        this.root = root;
        this.imageView = imageView;
        this.TitleText = TitleText;
        this.DescriptionText = DescriptionText;
        this.cancel = cancel;
        this.delete = delete;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself rather than the
        // parent; addView below attaches it when attachToParent is set.
        View view = inflater.inflate(R.layout.confirmation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConfirmationDialogBinding bind(View rootView) {
        // Lookups run in a fixed order and id is updated before each one, so a break leaves id on
        // the missing view; for example, a layout that lacks only confirmDelete fails after four
        // successful lookups and reports confirmDelete.
        int id = R.id.confirmIcon;
        missing: {
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missing;
            }
            id = R.id.confirmTitle;
            TextView TitleText = ViewBindings.findChildViewById(rootView, id);
            if (TitleText == null) {
                break missing;
            }
            id = R.id.confirmDescription;
            TextView DescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (DescriptionText == null) {
                break missing;
            }
            id = R.id.confirmCancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missing;
            }
            id = R.id.confirmDelete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missing;
            }
            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new ConfirmationDialogBinding((FrameLayout) rootView, imageView, TitleText, DescriptionText, cancel, delete);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
