/*
 * Shows a bottom-sheet rating dialog with five star images, which starts at five stars and shows
 * itself when constructed. An AtomicInteger holding the current count is shared by the star click
 * listener and the submit listener, and updateStars redraws the stars and the submit button's
 * colour for any count. The view binding is created lazily on the first getBinding call, which
 * happens inside the constructor.
 */
package app.dialer.dialogs;

import android.graphics.Color;
import android.view.Window;
import android.widget.ImageView;

import app.dialer.ActionClickListener;
import app.reminder.DialogClickListener;
import app.dialer.ViewClickDispatcher;
import app.dialer.TypedDelegate;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

import app.databinding.RatingBinding;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.binding.BindingFactory;
import androidx.core.content.ContextCompat;

public final class StarRatingDialog extends BottomSheetDialog {
    public final TypedDelegate listener;
    public final Lazy bindingLazy;
    /**
     * Gives the starting count that is copied into the shared counter; later taps change only the
     * counter.
     */
    public int starCount;

    /**
     * The submit text turns half-transparent white at zero stars and uses a colour resource
     * otherwise. A star at an index below stars gets the first drawable and the rest get the
     * second: for stars = 3, indices 0 to 2 get the first and indices 3 and 4 the second.
     */
    public final void updateStars(ImageView[] starImages, int stars) {
        this.getBinding().submitButton.setTextColor(stars == 0 ? Color.parseColor("#80FFFFFF") : this.getContext().getColor(2131100562));
        int index = 0;

        for (int length = starImages.length; index < length; ++index) {
            int resource = stars > index ? 2131231056 : 2131231125;
            starImages[index].setImageResource(resource);
        }

    }

    public StarRatingDialog(NewMainActivity mainActivity, TypedDelegate listener) {
        super(mainActivity);
        this.listener = listener;
        // This must be assigned before the first getBinding call below, because getBinding reads
        // this field.
        this.bindingLazy = LazyKt.lazy(new BindingFactory(this, 14));
        this.starCount = 5;
        RatingBinding binding = this.getBinding();
        this.setContentView(binding.root);
        this.setCanceledOnTouchOutside(true);
        ImageView[] starImages = new ImageView[]{this.getBinding().starOne, this.getBinding().starTwo, this.getBinding().starThree,
                this.getBinding().starFour, this.getBinding().starFive};
        // The same counter object goes to the star listener and the submit listener, so submit
        // sees the count the last tap set.
        AtomicInteger currentStars = new AtomicInteger();
        currentStars.set(this.starCount);
        updateStars(starImages, this.starCount);
        ActionClickListener starClickListener = new ActionClickListener(this, currentStars, starImages, 3);
        int i = 0;

        // The bound of 5 matches the five entries in starImages; changing the array's size means
        // changing this bound too.
        for (int starTotal = 5; i < starTotal; ++i) {
            starImages[i].setOnClickListener(starClickListener);
        }

        this.getBinding().submitButton.setOnClickListener(new ViewClickDispatcher(16, currentStars, this));
        this.getBinding().closeButton.setOnClickListener(new DialogClickListener(this, 10));
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
            window.setGravity(80);
            window.getAttributes().windowAnimations = 2131951923;
            // 2 is FLAG_DIM_BEHIND; with dimAmount 0.15 below, the content behind is only lightly
            // darkened.
            window.addFlags(2);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setNavigationBarColor(ContextCompat.getColor(window.getContext(), 2131099789));
            window.setGravity(80);
            window.getAttributes().dimAmount = 0.15F;
        }

        this.show();
    }

    public final RatingBinding getBinding() {
        return (RatingBinding) this.bindingLazy.getValue();
    }
}
