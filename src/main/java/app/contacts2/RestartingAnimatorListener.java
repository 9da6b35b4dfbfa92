/*
 * Each time the animation ends, sets the image resource imageResId on the view and starts the same
 * animator again.
 */
package app.contacts2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * Слушатель конца анимации, который устанавливает иконку и повторно запускает аниматор.
 */
public final class RestartingAnimatorListener extends AnimatorListenerAdapter {
    public final ImageView imageView;
    public final int imageResId;
    public final ObjectAnimator animator;

    public RestartingAnimatorListener(ImageView imageView, int imageResId, ObjectAnimator animator) {
        this.imageView = imageView;
        this.imageResId = imageResId;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        imageView.setImageResource(this.imageResId);
        // Restarting from inside onAnimationEnd repeats the cycle for as long as this listener
        // stays attached.
        animator.start();
    }

}
