/*
 * Binds the contact details layout to typed view fields. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by id and throws a NullPointerException naming the
 * first one that is missing. The constructors store the views, some of them under a second field
 * name, and getRoot returns the layout's root for callers that read the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout activity_contact_details: the contact details screen: back, name, edit, favourite, menu, the details list and the native ad.
 */
public final class ContactDetailsBinding implements ViewBinding {

    /**
     * The layout's root view; bind casts the inflated view to ConstraintLayout, so the layout must
     * have that root type.
     */
    public final ConstraintLayout root;
    public final View divider;
    public final ImageView primaryButton;
    public final ImageView topButton;
    public final ImageView secondaryButton;
    public final ImageView tertiaryButton;
    public final FrameLayout nativeContainer;
    public final ViewStub permissionStub;
    public final RecyclerView recyclerViewDetailsSection;
    public final ProgressBar loadingView;
    public final TextView contactNameTv;
    public final ImageView starIcon;
    public final ImageView menuAnchor;
    public final ImageView ivMoreDialog;
    public final RecyclerView contentView;

    /**
     * Takes every view already found. It also fills starIcon from secondaryButton (ivFavourite),
     * menuAnchor and ivMoreDialog from tertiaryButton (ivMore), and contentView from
     * recyclerViewDetailsSection, so each pair of names refers to the same view object.
     */
    public ContactDetailsBinding(ConstraintLayout root, View divider, ImageView primaryButton, ImageView topButton, ImageView secondaryButton, ImageView tertiaryButton, FrameLayout nativeContainer, ViewStub permissionStub, RecyclerView recyclerViewDetailsSection, ProgressBar loadingView, TextView contactNameTv) {
        this.root = root;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.topButton = topButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.nativeContainer = nativeContainer;
        this.permissionStub = permissionStub;
        this.recyclerViewDetailsSection = recyclerViewDetailsSection;
        this.loadingView = loadingView;
        this.contactNameTv = contactNameTv;
        this.starIcon = secondaryButton;
        this.menuAnchor = tertiaryButton;
        this.ivMoreDialog = tertiaryButton;
        this.contentView = recyclerViewDetailsSection;
    }

    /**
     * For callers that have not found the progress bar and name text: it finds them under root by
     * the contactDetailsProgress and contactNameTv ids, then runs the full constructor.
     */
    public ContactDetailsBinding(ConstraintLayout root, View divider, ImageView primaryButton, ImageView topButton, ImageView secondaryButton, ImageView tertiaryButton, FrameLayout nativeContainer, ViewStub permissionStub, RecyclerView recyclerViewDetailsSection) {
        this(root, divider, primaryButton, topButton, secondaryButton, tertiaryButton, nativeContainer, permissionStub, recyclerViewDetailsSection, (ProgressBar) root.findViewById(R.id.contactDetailsProgress), (TextView) root.findViewById(R.id.contactNameTv));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ContactDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so inflate returns the layout's own root rather than the
        // parent; when attachToParent is true the view is added afterwards, and bind works on that
        // same root either way.
        View view = inflater.inflate(R.layout.activity_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContactDetailsBinding bind(View rootView) {
        // id is set before each lookup so that, after an early break out of the labelled block, it
        // still holds the id that failed; the lookups run in a fixed order and stop at the first
        // missing view.
        int id = R.id.divider;
        missing: {
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missing;
            }
            id = R.id.ivEdit;
            ImageView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missing;
            }
            id = R.id.ivGoBack;
            ImageView topButton = ViewBindings.findChildViewById(rootView, id);
            if (topButton == null) {
                break missing;
            }
            id = R.id.ivFavourite;
            ImageView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missing;
            }
            id = R.id.ivMore;
            ImageView tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missing;
            }
            id = R.id.nativeContainer;
            FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missing;
            }
            id = R.id.permissionStub;
            ViewStub permissionStub = ViewBindings.findChildViewById(rootView, id);
            if (permissionStub == null) {
                break missing;
            }
            id = R.id.rvDetailsSection;
            RecyclerView recyclerViewDetailsSection = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDetailsSection == null) {
                break missing;
            }
            id = R.id.contactDetailsProgress;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missing;
            }
            id = R.id.contactNameTv;
            TextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
            if (contactNameTv == null) {
                break missing;
            }
            // Reached only when all ten lookups found their view; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ContactDetailsBinding((ConstraintLayout) rootView, divider, primaryButton, topButton, secondaryButton, tertiaryButton, nativeContainer, permissionStub, recyclerViewDetailsSection, loadingView, contactNameTv);
        }
        // getResourceName gives the full package:type/entry name of the id left in id; for
        // example, if ivEdit is absent the message ends with that name and the eight lookups after
        // it are never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
