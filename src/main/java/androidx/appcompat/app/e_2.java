package androidx.appcompat.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telecom.Call;

import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService;

/**
 * Main-thread handler of MyCustomCallService (kind 2). Message 1010109 brings the call screen up
 * for a call that is not ringing (a ringing call opens it from onCallAdded): arg1 = -1 when the
 * screen is off or locked, 1 when the device is in use.
 */
public final class e_2 extends Handler {
    public static final int SHOW_CALL_SCREEN = 1010109;
    public final int kind;
    public final MyCustomCallService service;

    public e_2(MyCustomCallService service, Looper looper, int kind) {
        super(looper);
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.kind != 2 || msg.what != SHOW_CALL_SCREEN) {
            super.handleMessage(msg);
            return;
        }
        Call call = this.service.getCurrentCall();
        if (call == null || call.getState() == Call.STATE_RINGING || call.getState() == Call.STATE_DISCONNECTED) {
            return;
        }
        Intent intent = new Intent(this.service.getApplicationContext(), CallScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("fromNotification", false);
        intent.putExtra("incomingNumber", this.service.getIncomingNumber());
        this.service.getApplicationContext().startActivity(intent);
    }
}
