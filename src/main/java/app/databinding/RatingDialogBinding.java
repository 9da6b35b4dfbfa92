package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The binding that BindingFactory kind 14 builds for StarRatingDialog, which reads it as RatingBinding.
 * Arguments: root, the five stars, maybe-later, submit.
 */
public final class RatingDialogBinding extends RatingBinding {

    public RatingDialogBinding(RelativeLayout root, ImageView starOne, ImageView starTwo, ImageView starThree,
            ImageView starFour, ImageView starFive, TextView closeButton, TextView submitButton) {
        super(root, starOne, starTwo, starThree, starFour, starFive, closeButton, submitButton);
    }
}
