package com.zentarel.phonecontacts.call.dialer.aftercall

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.work.impl.WorkManagerImpl
import app.contacts2.CallUtils
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import settings.SettingsSource

/** After-call test set-up: the feature on, the process-wide state of the last test cleared. */
object AfterCall {
    const val NUMBER = "+15550101"

    fun reset() {
        val app: Context = AppRunner.app
        SettingsSource.instance = null
        SettingsSource.preferences = null
        SettingsSource.sharedPreferences = null
        SettingsSource.initialize(app)
        PhoneStateReceiver.windowManager = null
        PhoneStateReceiver.popupView = null
        PhoneStateReceiver.trashView = null
        PhoneStateReceiver.lastState = TelephonyManager.EXTRA_STATE_IDLE
        PhoneStateReceiver.incomingCall = false
        PhoneStateReceiver.outgoingCall = false
        PhoneStateReceiver.missedCall = false
        PhoneStateReceiver.Ringing = false
        MyApplication.isReady = false
        CallerInfoActivity.instance = null
        // A new process: the WorkManager that the last test's application started is gone; the app starts its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        CallUtils.preferences.edit().putBoolean("isAfterCallActive", true).commit()
    }

    /** Sends PHONE_STATE as the system does and runs what it posts. */
    fun phoneState(state: String, number: String? = NUMBER) {
        val intent = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)
        AppRunner.app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Opens the after-call screen as the call end does, on the tab [pos] when given. */
    fun openScreen(callType: String = "Incoming", pos: Int? = null): CallerInfoActivity {
        val intent = Intent(AppRunner.app, CallerInfoActivity::class.java)
            .putExtra("mobile_number", NUMBER).putExtra("CallType", callType).putExtra("duration", "01:05")
        if (pos != null) intent.putExtra("pos", pos)
        return openScreenFrom(intent)
    }

    fun openScreenFrom(intent: Intent): CallerInfoActivity {
        val activity = AppRunner.open(intent) as CallerInfoActivity
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
