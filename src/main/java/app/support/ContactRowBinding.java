/*
 * Holds the views of one account row (the initial, the display name and the account type) and
 * builds them from the item_account layout. The inflate overloads funnel into the three-argument
 * one, which inflates and then binds. bind finds the three text views by id and throws
 * NullPointerException naming the first one that is missing.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout item_account: one account of the account picker.
 */
public final class ContactRowBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView initial;
    public final TextView displayName;
    public final TextView type;

    public ContactRowBinding(ConstraintLayout root, TextView initial, TextView displayName, TextView type) {
        this.root = root;
        this.initial = initial;
        this.displayName = displayName;
        this.type = type;
    }

    /**
     * Delegates to the four-view constructor; the flag is dropped.
     */
    public ContactRowBinding(ConstraintLayout root, TextView initial, TextView displayName, TextView type, boolean unused) {
        this(root, initial, displayName, type);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ContactRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ContactRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach false only for its layout parameters. The explicit addView
        // below attaches on request, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContactRowBinding bind(View rootView) {
        int id = R.id.tvAccountInitial;
        // The label lets any failed lookup jump past the return to the shared throw, with id still
        // holding the id that failed; for example tvAccountName when only the initial was found.
        missing: {
            TextView initial = ViewBindings.findChildViewById(rootView, id);
            if (initial == null) {
                break missing;
            }
            id = R.id.tvAccountName;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missing;
            }
            id = R.id.tvAccountType;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missing;
            }
            return new ContactRowBinding((ConstraintLayout) rootView, initial, displayName, type);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
