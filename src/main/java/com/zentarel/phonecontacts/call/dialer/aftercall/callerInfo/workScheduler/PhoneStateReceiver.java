/*
 * Tracks phone calls from telephony state broadcasts while the "isAfterCallActive" preference is
 * on. Each broadcast is compared with the static lastState: ringing, or going from idle straight
 * to off-hook, marks a call start, which preloads the native ad and shows a draggable overlay
 * popup that starts a DelayedRunnable. The return to idle picks the call type and calls
 * handleCallEnd, which reads the popup timer and opens CallerInfoActivity. State that must outlive
 * one broadcast is static, while phoneNumber, context and the view fields belong to the instance
 * that received the broadcast.
 */
package com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler;

import app.bridge.AppLog;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ReminderActionClickListener;

import runnables.DelayedRunnable;

import tasks.CallEndRunnable;

import app.ads3.AdsManager;

import app.contacts2.CallUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisazo.aftercall.others.DraggableRelativeLayout;
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;

import app.aftercall.CallControlClickListener;
import app.aftercall.MainLaunchClickListener;
import app.aftercall.DragTouchListener;
import app.aftercall.StatsVerifierReceiver;

import java.util.Date;

import settings.SettingsSource;

public class PhoneStateReceiver extends BroadcastReceiver {
    public float dX;
    public float dY;
    public float moveDelta;
    /**
     * handler and delayedRunnable are static so the broadcast that ends a call can cancel the task
     * posted by showPopup during an earlier broadcast.
     */
    public static Handler handler;
    public static DelayedRunnable delayedRunnable;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Starts at idle, so the first ringing or off-hook broadcast counts as a change.
     */
    public static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    /**
     * Restamped at each call start and on every off-hook broadcast; handleCallEnd sends it as
     * StartTime.
     */
    public static Date callStartTime = new Date();

    public ImageView closeIcon;
    public LinearLayout horizontalPanel;
    public DraggableRelativeLayout draggableRoot;
    public LinearLayout verticalRowA;
    public LinearLayout verticalRowB;
    public LinearLayout verticalRowC;
    public View verticalDivider;
    public ImageView profileImage;
    public RelativeLayout callerLayout;
    public LinearLayout callActionsRow;
    public TextView nameView;
    public ImageView callIcon;
    public ImageView messageIcon;
    public ImageView videoIcon;
    public ImageView shareIcon;
    public ImageView trashIcon;
    public ImageView speakerIcon;
    public ImageView muteIcon;
    public ImageView endCallButton;
    public RelativeLayout timerLayout;
    public ImageView messageButton;
    public ImageView addContactButton;
    public ImageView keypadButton;
    public ImageView recordButton;
    public ImageView blockButton;
    public String phoneNumber;
    /**
     * popupView, trashView and windowManager are static so a later broadcast can remove the
     * overlay that another instance added.
     */
    public static ViewGroup popupView;
    public static View trashView;
    public static WindowManager windowManager;
    public static String duration;
    /**
     * Set from SystemClock.uptimeMillis() in showPopup, so it holds milliseconds since boot, not
     * counting deep sleep.
     */
    public long startTimeUptSec;
    public static TextView timeTextView;
    public Context context;
    /**
     * These flags persist across broadcasts: Ringing records that the current call rang first, and
     * handleCallEnd clears all four after launching the after-call screen.
     */
    public static boolean incomingCall = false, outgoingCall = false, missedCall = false, Ringing = false;
    public String callType;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        if (context != null) {
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            // Only when the screen is off, a lock that wakes the screen and a second CPU lock are
            // taken, each with a 10-second timeout, so they release on their own.
            if (!powerManager.isScreenOn()) {
                PowerManager.WakeLock screenLock = powerManager.newWakeLock(805306394 | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyLock");
                screenLock.acquire(10000L);
                PowerManager.WakeLock cpuLock = powerManager.newWakeLock(1, "LockCpu");
                cpuLock.acquire(10000L);
            }
        }

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // CallUtils.preferences must be initialised first; otherwise a Kotlin
        // UninitializedPropertyAccessException is thrown and nothing after it runs.
        if (CallUtils.preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // With the feature off, the broadcast ends after the wake-up step, and lastState is not
        // updated.
        if (CallUtils.preferences.getBoolean("isAfterCallActive", false)) {
            StatsVerifierReceiver.scheduleStatsVerifier(context);

            String state = null;
            try {
                state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                // phoneNumber takes whatever the extra holds, null included; only a non-null
                // number is saved under "number" in SettingsSource preferences.
                phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (phoneNumber != null){
                    SettingsSource.getInstance(context);
                    SharedPreferences.Editor editor = SettingsSource.sharedPreferences.edit();
                    editor.putString("number", phoneNumber);
                    editor.apply();
                    Log.d("TAG_NEW_AFTER_CALL", "onReceive: Number " + phoneNumber);
                }

                Log.d("TAG_NEW_AFTER_CALL", "onReceive: ---stringExtra---->>>> " + state);
                // A broadcast without a state is handled as idle.
                if (state == null) {
                    state = TelephonyManager.EXTRA_STATE_IDLE;
                }


                // For an answered incoming call, ringing set Ringing earlier, so this off-hook
                // broadcast sets incomingCall, callType becomes "Incoming", and the start time
                // moves to the moment the call was answered.
                if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    Log.d("TAG_NEW_AFTER_CALL", "onReceive: ---stringExtra---->>>> 11");
                    callStartTime = new Date();
                    if (!Ringing) {
                        outgoingCall = true;
                    } else {
                        incomingCall = true;
                    }

                    callType = outgoingCall ? "Outgoing" : incomingCall ? "Incoming" : "Missed Call";
                }

                if (!state.equals(lastState)) {
                    // Call starts: ringing, or off-hook straight from idle
                    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING) || (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) && lastState.equals(TelephonyManager.EXTRA_STATE_IDLE))) {
                        Log.d("TAG_NEW_AFTER_CALL", "onReceive: ---stringExtra---->>>> 22");

                        // Ringing sets the flag without choosing a direction, so callType stays
                        // "Missed Call" until the call is answered; going from idle straight to
                        // off-hook is an outgoing call.
                        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                            Log.d("TAG_NEW_AFTER_CALL", "onReceive: ---stringExtra---->>>> 33");
                            Ringing = true;
                        } else {
                            Log.d("TAG_NEW_AFTER_CALL", "onReceive: ---stringExtra---->>>> 44");
                            Ringing = false;
                            outgoingCall = true;
                        }
                        callType = outgoingCall ? "Outgoing" : incomingCall ? "Incoming" : "Missed Call";
                        callStartTime = new Date();


                        // The ad is preloaded only with a network and a non-empty ad unit key.
                        String nativeKey = AdsManager.loadAdsResponse().getGoogleNativeAfterCall();
                        if (AdsManager.isNetworkAvailable(context) && !nativeKey.isEmpty()) {
                            AdsManager.preloadNativeAd(context, nativeKey);
                        }

                        // isReady is true while an overlay is on screen, so a second call start
                        // does not add another popup.
                        if (!MyApplication.isReady) {
                            Log.d("TAG_NEW_AFTER_CALL", "already called");
                            showPopup(context);
                        }
                    }
                }


                // A repeated idle broadcast returns here, so a finished call is not reported
                // twice; the finally block still records the state.
                if (state.equals(lastState)) {
                    if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) return;
                }

                // Back to idle: the call has ended
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    Log.d("TAG_NEW_AFTER_CALL", "onReceive: ---stringExtra---->>>> 55");
                    // A call that rang but was never answered sets missedCall. Trace: ringing then
                    // idle leaves incomingCall false and Ringing true, giving "Missed Call"; idle,
                    // off-hook, idle leaves every flag but outgoingCall false and gives
                    // "Outgoing".
                    if (!incomingCall && Ringing) {
                        missedCall = true;
                        incomingCall = false;
                        outgoingCall = false;
                    }
                    // call ended...
                    callType = incomingCall ? "Incoming" : missedCall ? "Missed Call" : "Outgoing";
                    // Called with true, so a call end launches the after-call screen instead of
                    // only removing the popup.
                    handleCallEnd(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // state is non-null here unless reading the extra threw, since null was already
                // replaced by idle; if a later step throws, the exception is printed and the state
                // is still recorded.
                if (state != null) {
                    lastState = state;
                }
            }
        }


    }

    /**
     * Reads the popup timer text into duration and cancels the posted DelayedRunnable. With
     * saveCall true it launches CallerInfoActivity and resets the call flags; otherwise, if a
     * popup exists, it removes the overlay windows.
     */
    public final void handleCallEnd(boolean saveCall) {
        duration = timeTextView.getText().toString();
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
        }

        if (saveCall) {
            // CallEndRunnable(1) runs 10 ms later on the main looper, whichever thread calls this.
            new Handler(Looper.getMainLooper()).postDelayed(new CallEndRunnable(1), 10);
            Log.d("666", "when startActivity = " + phoneNumber);
            Date callEndTime = new Date();
            // The extra keys match what CallerInfoActivity reads (mobile_number, CallType,
            // duration); StartTime and EndTime are epoch milliseconds from Date.getTime().
            Intent intent = new Intent(MyApplication.instance, CallerInfoActivity.class);
            intent.putExtra("mobile_number", this.phoneNumber);
            intent.putExtra("StartTime", this.callStartTime.getTime());
            intent.putExtra("EndTime", callEndTime.getTime());
            intent.putExtra("CallType", callType);
            intent.putExtra("duration", duration);
            intent.setFlags(343932932);
            // The launch goes through the context saved at the start of onReceive.
            this.context.startActivity(intent);
            this.phoneNumber = null;

            missedCall = false;
            incomingCall = false;
            outgoingCall = false;
            Ringing = false;

        } else if (popupView != null) {
            // The trash view is removed only if it exists; popupView is nulled and isReady cleared
            // so the next call start can show a new popup.
            windowManager.removeView(popupView);

            if (trashView != null) {
                windowManager.removeView(trashView);
            }
            MyApplication.isReady = false;
            popupView = null;
        }

    }

    /**
     * Gives the view a DragTouchListener that holds this receiver and a new, empty Rect; showPopup
     * calls this for the popup root and for every view it gives a click listener.
     */
    public final void makeDraggable(View view) {
        windowManager.getDefaultDisplay().getWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();

        view.setOnTouchListener(new DragTouchListener(this, rect));

    }

    /**
     * Builds the overlay: inflates the popup and a separate trash view, picks a horizontal or
     * vertical layout from settings, wires the listeners, starts the DelayedRunnable and, only
     * with overlay permission, adds both windows.
     */
    public final void showPopup(Context context) {
        Log.d("TAG_NEW_AFTER_CALL", "showWindow00000000");
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        Log.d("TAG_NEW_AFTER_CALL", "showWindow1111111---");

        try {
            // If inflation throws, the error is logged and popupView keeps its previous value.
            popupView = (ViewGroup) View.inflate(context, 2131558532, null);
            Log.d("TAG_NEW_AFTER_CALL", "Inflation Successful!");
        } catch (Exception e) {
            AppLog.logError(e, new StringBuilder("Error inflating layout"), "TAG_NEW_AFTER_CALL");
        }

        // Inflate the trash_area layout
        LayoutInflater inflater = LayoutInflater.from(context);
        trashView = inflater.inflate(2131558623, null);
        Log.d("TAG_NEW_AFTER_CALL", "showWindow1111111trash_area");


        // The popup window wraps its content; gravity and pixel format are then set on this same
        // object, which is the one passed to addView below.
        this.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? 2038 : 2002,
                6815912,
                -3
        );
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.gravity = 8388613;
        layoutParams.format = PixelFormat.RGBA_8888;

        Log.d("TAG_NEW_AFTER_CALL", "showWindow1111111getLayoutParams");


        this.closeIcon = popupView.findViewById(2131362315);
        this.horizontalPanel = popupView.findViewById(2131362330);
        this.draggableRoot = popupView.findViewById(2131362369);
        this.verticalRowA = popupView.findViewById(2131362334);
        this.verticalRowB = popupView.findViewById(2131362235);
        this.verticalRowC = popupView.findViewById(2131362232);
        this.verticalDivider = popupView.findViewById(2131362371);
        this.profileImage = popupView.findViewById(2131362302);
        this.callerLayout = popupView.findViewById(2131362349);
        this.callActionsRow = popupView.findViewById(2131362328);
        RelativeLayout relativeLayoutCallActions = popupView.findViewById(2131362347);
        this.nameView = popupView.findViewById(2131362356);
        timeTextView = popupView.findViewById(2131362360);
        this.callIcon = popupView.findViewById(2131362304);
        this.messageIcon = popupView.findViewById(2131362316);
        this.videoIcon = popupView.findViewById(2131362320);
        this.shareIcon = popupView.findViewById(2131362318);
        this.trashIcon = popupView.findViewById(2131362300);
        this.speakerIcon = popupView.findViewById(2131362310);
        this.muteIcon = popupView.findViewById(2131362311);
        this.endCallButton = popupView.findViewById(2131362303);
        this.timerLayout = popupView.findViewById(2131362350);
        RelativeLayout relativeLayoutVerticalTimer = popupView.findViewById(2131362348);
        this.messageButton = popupView.findViewById(2131362305);
        this.addContactButton = popupView.findViewById(2131362317);
        this.keypadButton = popupView.findViewById(2131362321);
        this.recordButton = popupView.findViewById(2131362319);
        this.blockButton = popupView.findViewById(2131362301);
        SettingsSource.getInstance(this.context);
        // isHorizontalPopup defaults to true, which shows the horizontal panel and hides the mute
        // icon; otherwise the vertical rows and divider show and the speaker icon is hidden.
        // verticalRowC is never toggled.
        if (SettingsSource.sharedPreferences.getBoolean("isHorizontalPopup", true)) {
            this.horizontalPanel.setVisibility(View.VISIBLE);

            // horizontal….
            this.muteIcon.setVisibility(View.GONE);

            // vertical….
            this.verticalRowA.setVisibility(View.GONE);
            this.verticalRowB.setVisibility(View.GONE);
            this.verticalDivider.setVisibility(View.GONE);
        } else {
            this.horizontalPanel.setVisibility(View.GONE);

            // horizontal….
            this.speakerIcon.setVisibility(View.GONE);

            // vertical….
            this.verticalRowA.setVisibility(View.VISIBLE);
            this.verticalRowB.setVisibility(View.VISIBLE);
            this.verticalDivider.setVisibility(View.VISIBLE);

        }


        Log.d("TAG_NEW_AFTER_CALL", "showWindow1111111initViews");

        makeDraggable(popupView);
        makeDraggable(this.closeIcon);
        // Each CallControlClickListener gets this receiver, the context and its own index from 0
        // to 12; the close icon uses ReminderActionClickListener, and the trash and block buttons
        // use MainLaunchClickListener.
        this.closeIcon.setOnClickListener(new ReminderActionClickListener(this, 6));
        makeDraggable(this.profileImage);
        this.profileImage.setOnClickListener(new CallControlClickListener(this, context, 0));
        makeDraggable(this.callerLayout);
        this.callerLayout.setOnClickListener(new CallControlClickListener(this, context, 9));
        makeDraggable(this.callActionsRow);
        this.callActionsRow.setOnClickListener(new CallControlClickListener(this, context, 10));
        makeDraggable(this.callIcon);
        this.callIcon.setOnClickListener(new CallControlClickListener(this, context, 11));
        makeDraggable(this.messageIcon);
        this.messageIcon.setOnClickListener(new CallControlClickListener(this, context, 12));
        makeDraggable(this.videoIcon);
        this.videoIcon.setOnClickListener(new CallControlClickListener(this, context, 1));
        makeDraggable(this.shareIcon);
        this.shareIcon.setOnClickListener(new CallControlClickListener(this, context, 2));
        makeDraggable(this.trashIcon);
        this.trashIcon.setOnClickListener(new MainLaunchClickListener(context, 0));
        makeDraggable(this.endCallButton);
        this.endCallButton.setOnClickListener(new CallControlClickListener(this, context, 3));
        makeDraggable(this.timerLayout);
        this.timerLayout.setOnClickListener(new CallControlClickListener(this, context, 4));
        makeDraggable(this.messageButton);
        this.messageButton.setOnClickListener(new CallControlClickListener(this, context, 5));
        makeDraggable(this.addContactButton);
        this.addContactButton.setOnClickListener(new CallControlClickListener(this, context, 6));
        makeDraggable(this.keypadButton);
        this.keypadButton.setOnClickListener(new CallControlClickListener(this, context, 7));
        makeDraggable(this.recordButton);
        this.recordButton.setOnClickListener(new CallControlClickListener(this, context, 8));
        makeDraggable(this.blockButton);
        this.blockButton.setOnClickListener(new MainLaunchClickListener(context, 1));
        this.startTimeUptSec = SystemClock.uptimeMillis();
        if (handler != null) {
            handler = null;
        }

        // A new Handler and DelayedRunnable(…, 17) replace the static references, and the task is
        // posted with no delay; handleCallEnd cancels it through these same references.
        handler = new Handler();

        Log.d("TAG_NEW_AFTER_CALL", "showWindow1111111customHandler");

        if (delayedRunnable != null) {
            delayedRunnable = null;
        }
        Log.d("TAG_NEW_AFTER_CALL", "showWindow1111111fdgfgfdgfdgdfg");

        delayedRunnable = new DelayedRunnable(this, context, 17, false);
        handler.postDelayed(delayedRunnable, 0L);
        Log.d("TAG_NEW_AFTER_CALL", "showWindow: 0000000000000");

        // Without overlay permission nothing is added and isReady stays false, so the next call
        // start tries again.
        if (Settings.canDrawOverlays(context)) {
            Log.d("TAG_NEW_AFTER_CALL", "showWindow: 1111111111111111111111");
            int overlayLayoutFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, // width
                    WindowManager.LayoutParams.WRAP_CONTENT, // height
                    Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, // type
                    overlayLayoutFlags, // flags
                    PixelFormat.TRANSLUCENT // pixel format
            );
            params.gravity = 81; // gravity
            // The full-width trash window is added before the popup and hidden right after, so it
            // is attached but invisible.
            windowManager.addView(trashView, params); // Add to window
            windowManager.addView(popupView, layoutParams);
            MyApplication.isReady = true;
            trashView.setVisibility(View.GONE);
        }
    }


}
