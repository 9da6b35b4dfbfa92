/*
 * Maps the profile-header layout onto typed view fields. inflate() builds the layout and hands its
 * root to bind(), which resolves eight required children by id and passes them, with the root, to
 * the constructor. Nothing here sets text, images or listeners. Callers fill the fields after
 * binding, and getRoot() is the view to place in a parent or list.
 */
package app.profile;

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
 * View binding of layout item_contact_profile: the contact header: photo, name, phonetic name, company and the call, message and mail buttons.
 */
public final class EmptyContactItemBinding implements ViewBinding {

    /**
     * Root of the header. bind() casts the given view to ConstraintLayout, which throws
     * ClassCastException for any other root type.
     */
    public final ConstraintLayout root;
    public final ImageView photoView;
    public final ImageView badgeView;
    public final TextView name;
    public final TextView phonetic;
    public final TextView company;
    public final ImageView callImage;
    public final ImageView messageImage;
    public final ImageView mailImage;

    public EmptyContactItemBinding(ConstraintLayout root, ImageView photoView, ImageView badgeView, TextView name, TextView phonetic, TextView company, ImageView callImage, ImageView messageImage, ImageView mailImage) {
        this.root = root;
        this.photoView = photoView;
        this.badgeView = badgeView;
        this.name = name;
        this.phonetic = phonetic;
        this.company = company;
        this.callImage = callImage;
        this.messageImage = messageImage;
        this.mailImage = mailImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the header view comes back detached.
     */
    public static EmptyContactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The layout is never inflated straight into parent. When attachToParent is true, it is added
     * with addView after inflation, so the returned binding still wraps the header root, not the
     * parent. A null parent with attachToParent true throws at addView.
     */
    public static EmptyContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_contact_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the children one at a time in field order and stops at the first null. id is
     * updated before each lookup, so the message built after the labeled block names exactly the
     * view that failed. For example, it names profilePhonetic when that id is absent from the
     * inflated layout, even if later ids are missing as well.
     */
    public static EmptyContactItemBinding bind(View rootView) {
        int id = R.id.profilePhoto;
        missing: {
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missing;
            }
            id = R.id.profileBadge;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missing;
            }
            id = R.id.profileName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missing;
            }
            id = R.id.profilePhonetic;
            TextView phonetic = ViewBindings.findChildViewById(rootView, id);
            if (phonetic == null) {
                break missing;
            }
            id = R.id.profileCompany;
            TextView company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missing;
            }
            id = R.id.profileCall;
            ImageView callImage = ViewBindings.findChildViewById(rootView, id);
            if (callImage == null) {
                break missing;
            }
            id = R.id.profileMessage;
            ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missing;
            }
            id = R.id.profileMail;
            ImageView mailImage = ViewBindings.findChildViewById(rootView, id);
            if (mailImage == null) {
                break missing;
            }
            // Only reached once all eight lookups returned views.
            return new EmptyContactItemBinding((ConstraintLayout) rootView, photoView, badgeView, name, phonetic, company, callImage, messageImage, mailImage);
        }
        // The resource name, not the raw integer, ends up in the exception text, which makes a
        // broken layout easy to identify.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
