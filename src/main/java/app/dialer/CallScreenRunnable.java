/*
 * Runnables for CallScreenActivity, one behavior per kind. Kind 0 releases the wake lock and
 * closes the screen. Kind 1 refreshes the screen from the live call list of the application's
 * InCallService. Any other kind switches the screen to conference display. Kind 1 hands off to
 * kind 0 on the UI thread when no calls remain, so a refresh can end the activity.
 */
package app.dialer;

import android.content.Context;
import android.telecom.Call;
import android.telecom.InCallService;

import kotlin.collections.EmptyList;
import app.databinding.CallScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallingObject;

import java.util.List;

public final class CallScreenRunnable implements Runnable {
    public final int kind;
    public final CallScreenActivity activity;

    public CallScreenRunnable(CallScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CallScreenActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int initialState = CallScreenActivity.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The wake lock is released before finish so it is not left held once the screen
                // is gone.
                activity.releaseWakeLock();
                activity.finish();
                return;
            case 1:
                int callState = CallScreenActivity.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The application context must be a MyApplication or this cast throws. A null
                // callService is treated the same as an empty call list.
                InCallService inCallService = ((MyApplication) applicationContext).callService;
                List calls;
                if (inCallService == null) {
                    calls = EmptyList.INSTANCE;
                } else {
                    calls = inCallService.getCalls();
                    Intrinsics.checkNotNullExpressionValue(calls, "getCalls(...)");
                }
                // No active calls left: close the call screen
                if (calls.isEmpty()) {
                    // runOnUiThread makes the release and finish of kind 0 happen on the UI thread
                    // whichever thread this refresh runs on.
                    activity.runOnUiThread(new CallScreenRunnable(activity, 0));
                    return;
                }
                // Each call is passed with the state read at this moment. With two calls, for
                // example one active and one held, updateCallState runs twice, in the service's
                // list order.
                for (Call call : (List<Call>) calls) {
                    activity.updateCallState(new CallingObject(call, call.getState()));
                }
                return;
            default:
                int conferenceState = CallScreenActivity.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.displayName = "Conference Call";
                CallScreenBinding callScreenBinding = activity.binding;
                // A binding that was never set throws UninitializedPropertyAccessException, so
                // this kind must only run after the activity created its binding. The throw null
                // after it is never reached.
                if (callScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callScreenBinding.tvCallerName.setText("Conference Call");
                CallScreenBinding currentBinding = activity.binding;
                if (currentBinding != null) {
                    currentBinding.conferenceView.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
