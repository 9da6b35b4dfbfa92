/*
 * Gives the star-rating dialog typed access to its five star images and two text buttons. inflate
 * inflates the dialog layout unattached, adds it to parent if asked, and passes it to bind. bind
 * resolves the seven children by id, stars first and then the two buttons, and throws with the
 * missing id's name on the first failure. The class is not final, and RatingDialogBinding extends
 * it with the same constructor arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout dialog_star_rating: the rating dialog: five stars, submit and maybe-later.
 */
public class RatingBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView starOne;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    public final TextView closeButton;
    public final TextView submitButton;

    /**
     * The arguments follow the lookup order: stars one to five, then the maybe-later text as
     * closeButton and the submit text as submitButton.
     */
    public RatingBinding(RelativeLayout root, ImageView starOne, ImageView starTwo, ImageView starThree, ImageView starFour, ImageView starFive, TextView closeButton, TextView submitButton) {
        this.root = root;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the dialog root. Passing
        // attachToParent as true requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.dialog_star_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RatingBinding bind(View rootView) {
        // id tracks the current lookup, so after a break it names the view that was missing.
        int id = R.id.ivStarOne;
        missing: {
            ImageView starOne = ViewBindings.findChildViewById(rootView, id);
            if (starOne == null) {
                break missing;
            }
            id = R.id.ivStarTwo;
            ImageView starTwo = ViewBindings.findChildViewById(rootView, id);
            if (starTwo == null) {
                break missing;
            }
            id = R.id.ivStarThree;
            ImageView starThree = ViewBindings.findChildViewById(rootView, id);
            if (starThree == null) {
                break missing;
            }
            id = R.id.ivStarFour;
            ImageView starFour = ViewBindings.findChildViewById(rootView, id);
            if (starFour == null) {
                break missing;
            }
            id = R.id.ivStarFive;
            ImageView starFive = ViewBindings.findChildViewById(rootView, id);
            if (starFive == null) {
                break missing;
            }
            id = R.id.tvMaybeLater;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing;
            }
            id = R.id.tvSubmit;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a RelativeLayout.
            return new RatingBinding((RelativeLayout) rootView, starOne, starTwo, starThree, starFour, starFive, closeButton, submitButton);
        }
        // Example: if stars one and two are present but ivStarThree is absent, id is left at
        // ivStarThree and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
