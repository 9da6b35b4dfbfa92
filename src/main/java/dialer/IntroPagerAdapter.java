/*
 * Supplies the intro pager's pages. The page count is the length of the activity's pageLayouts
 * array, and each page is inflated from the layout at its position and added to the container. The
 * page view itself is the key the pager passes back to destroyItem and isViewFromObject.
 */
package dialer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity;

/**
 * Pages of the intro pager: one inflated layout per entry of IntroActivity.pageLayouts.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.pageLayouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated detached so the container's layout params apply, then added by hand, since a
        // PagerAdapter must add its page itself in instantiateItem.
        View page = LayoutInflater.from(this.activity).inflate(this.activity.pageLayouts[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }
}
