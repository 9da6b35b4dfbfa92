package dialer;

import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity;

/**
 * Clicks of the intro screen: kind 0 (Next) goes to the next page, or ends the intro on the last
 * one; kind 1 (Skip) ends the intro at once.
 */
public final class IntroClickListener implements View.OnClickListener {
    public final IntroActivity activity;
    public final int kind;

    public IntroClickListener(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.goToNextPage();
        } else {
            this.activity.completeIntro();
        }
    }
}
