/*
 * Gives each tab that a TabLayoutMediator attaches its title by position: 0 gets the message
 * title, 1 the reminder title, and every other position the "more" title.
 */
package transforms;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.zentarel.phonecontacts.call.dialer.R;

/**
 * Tab titles of the after-call pager (kind 25): message, reminder, more.
 */
public final class DefaultSettingsTransform implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(R.string.aftercall_tab_message);
                return;
            case 1:
                tab.setText(R.string.aftercall_tab_reminder);
                return;
            // Any position from 2 up lands here, so a pager with more than three pages repeats the
            // "more" title.
            default:
                tab.setText(R.string.aftercall_tab_more);
        }
    }
}
