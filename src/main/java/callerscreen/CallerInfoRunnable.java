package callerscreen;

import android.content.SharedPreferences;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;

import settings.SettingsSource;

/**
 * Steps of the after-call screen. Kind 0 runs a second after opening without a number: it takes
 * the number that PhoneStateReceiver saved ("number"). Kind 1 runs once the pager is laid out and
 * shows its first page with the matching tab.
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
        activity.viewPager.setCurrentItem(0, false);
        if (activity.tabLayout.getTabCount() > 0) {
            activity.tabLayout.selectTab(activity.tabLayout.getTabAt(0));
        }
    }
}
