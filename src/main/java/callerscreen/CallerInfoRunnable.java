package callerscreen;

import android.content.SharedPreferences;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;

import settings.SettingsSource;

/**
 * Steps of the after-call screen. Kind 0 runs a second after opening without a number: it takes
 * the number that PhoneStateReceiver saved ("number"). Kind 1 runs once the pager is laid out and
 * shows the page named by the intent's "pos" (the first by default) with the matching tab.
 */
public final class CallerInfoRunnable implements Runnable {
    public final CallerInfoActivity activity;
    public final int kind;

    public CallerInfoRunnable(CallerInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CallerInfoActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        if (this.kind == 0) {
            SettingsSource.getInstance(activity);
            SharedPreferences preferences = SettingsSource.sharedPreferences;
            String number = preferences == null ? null : preferences.getString("number", null);
            if (number != null && !number.isEmpty()) {
                activity.phoneNumber = number;
            }
            return;
        }
        // The popup's buttons open the screen on the tab named by "pos"; the call end opens the first.
        int pos = activity.getIntent().getIntExtra("pos", 0);
        activity.viewPager.setCurrentItem(pos, false);
        if (activity.tabLayout.getTabCount() > pos) {
            activity.tabLayout.selectTab(activity.tabLayout.getTabAt(pos));
        }
    }
}
