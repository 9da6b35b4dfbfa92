package runnables;

import android.content.Context;
import android.os.SystemClock;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;

import callerscreen.CallerInfoPagerAdapter;

/**
 * Delayed after-call steps, chosen by kind. Kind 15 hands the after-call pager the number that
 * arrived after the screen opened; kind 17 is the call timer of the floating caller popup, which
 * shows the time since the popup opened and posts itself again each second until the call ends.
 */
public final class DelayedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public DelayedRunnable(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15: {
                CallerInfoPagerAdapter adapter = (CallerInfoPagerAdapter) this.first;
                CallerInfoActivity activity = (CallerInfoActivity) this.second;
                String number = activity.phoneNumber;
                if (number != null && !number.equals("null") && !number.isEmpty()) {
                    adapter.phoneNumber = number;
                    adapter.contactName = activity.contactName;
                    adapter.contactId = activity.contactId;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 17: {
                PhoneStateReceiver receiver = (PhoneStateReceiver) this.first;
                long seconds = (SystemClock.uptimeMillis() - receiver.startTimeUptSec) / 1000L;
                if (PhoneStateReceiver.timeTextView != null) {
                    PhoneStateReceiver.timeTextView.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                }
                if (PhoneStateReceiver.handler != null && PhoneStateReceiver.delayedRunnable == this) {
                    PhoneStateReceiver.handler.postDelayed(this, 1000L);
                }
                return;
            }
            default:
                return;
        }
    }
}
