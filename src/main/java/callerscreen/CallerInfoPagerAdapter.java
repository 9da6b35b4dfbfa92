package callerscreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.MessageFragment;
import app.ui.MoreOptionFragment;
import app.ui.ReminderFragment;

/**
 * The three pages of the after-call screen: message, reminder and more options for the caller.
 * The more-options page reads the caller from its arguments.
 */
public final class CallerInfoPagerAdapter extends FragmentStateAdapter {
    public String phoneNumber = "";
    public String contactName = "";
    public String contactId = "";
    public Object host;
    public Object callback;

    public CallerInfoPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MessageFragment();
            case 1:
                // The reminders added here are for this caller.
                ReminderFragment reminders = new ReminderFragment();
                reminders.contactNumber = this.phoneNumber;
                reminders.contactName = this.contactName;
                return reminders;
            default:
                MoreOptionFragment fragment = new MoreOptionFragment();
                Bundle args = new Bundle();
                args.putString("contactID", this.contactId);
                args.putString("contactName", this.contactName);
                args.putString("contactNumber", this.phoneNumber);
                fragment.setArguments(args);
                return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
