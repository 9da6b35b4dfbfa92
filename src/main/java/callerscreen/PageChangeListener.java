package callerscreen;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page changes of the after-call pager, logged for the after-call flow.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Log.d("CallerInfoActivity", "onPageSelected: " + position);
    }
}
