/*
 * Holds the views of one blocked-number row and builds them from the item_blocked_number layout.
 * Each inflate overload ends in the three-argument one, which inflates the layout and hands the
 * view to bind. bind looks up the name, number and unblock-icon children by id, and throws with
 * the id's resource name when any of them is absent.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_blocked_number: one blocked number.
 */
public final class BlockedNumberBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView nameText;
    public final TextView numberText;
    public final ImageView actionImage;

    public BlockedNumberBinding(ConstraintLayout root, TextView nameText, TextView numberText, ImageView actionImage) {
        this.root = root;
        this.nameText = nameText;
        this.numberText = numberText;
        this.actionImage = actionImage;
    }

    /**
     * Passes the four views on to the first constructor; the last two arguments are not stored.
     */
    public BlockedNumberBinding(ConstraintLayout root, TextView nameText, TextView numberText, ImageView actionImage, int kind, boolean unused) {
        this(root, nameText, numberText, actionImage);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BlockedNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockedNumberBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static BlockedNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the view the parent's layout parameters
        // without adding it. It is added just below only when asked, so attachToParent true needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.item_blocked_number, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BlockedNumberBinding bind(View rootView) {
        int id = R.id.blockedName;
        // Each lookup first sets id, so after a break id names the view that was not found, and
        // the message reports that one.
        missing: {
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missing;
            }
            id = R.id.blockedNumber;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missing;
            }
            id = R.id.ivUnblock;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missing;
            }
            // The cast requires the layout's root view to be a ConstraintLayout.
            return new BlockedNumberBinding((ConstraintLayout) rootView, nameText, numberText, actionImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
