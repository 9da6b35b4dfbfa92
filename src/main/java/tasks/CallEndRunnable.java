package tasks;

import android.util.Log;

import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;

/**
 * Steps run when a call ends. Kind 1 (PhoneStateReceiver.handleCallEnd) takes the floating
 * caller popup and its close area off the screen, so that the next call can show it again.
 */
public final class CallEndRunnable implements Runnable {
    public final int kind;

    public CallEndRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            return;
        }
        try {
            if (PhoneStateReceiver.windowManager != null) {
                if (PhoneStateReceiver.popupView != null && PhoneStateReceiver.popupView.isAttachedToWindow()) {
                    PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.popupView);
                }
                if (PhoneStateReceiver.trashView != null && PhoneStateReceiver.trashView.isAttachedToWindow()) {
                    PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trashView);
                }
            }
        } catch (Exception e) {
            Log.e("TAG_NEW_AFTER_CALL", "removing the call popup failed", e);
        }
        PhoneStateReceiver.popupView = null;
        PhoneStateReceiver.trashView = null;
        MyApplication.isReady = false;
    }
}
