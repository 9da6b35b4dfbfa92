package com.zentarel.phonecontacts.call.dialer.activities

import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallAudioState
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.BindingFactory
import app.contacts2.CallUtils
import app.databinding.CallScreenBinding
import app.dialer.CallBackgroundTask
import app.dialer.CallScreenClickListener
import app.dialer.CallScreenObserver
import app.dialer.CallScreenRunnable
import app.dialer.DragTouchListener
import app.dialer.runnables.MultiTaskRunnable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallingObject
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.IncomingCallNotificationModel
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService

/**
 * The in-call screen over the calls that MyCustomCallService holds. A ringing call shows the
 * incoming panel (swipe the green icon up to answer, the red one to decline); any other call shows
 * the caller, the timer and the controls: mute, keypad (DTMF), speaker, add call, hold, merge, the
 * conference list and end. Call changes arrive through LiveEventBus from the service and its call
 * callback, and each one redraws the screen from the service's call list.
 */
class CallScreenActivity : AppCompatActivity() {

    lateinit var binding: CallScreenBinding

    /** Name shown for the current caller; "Conference Call" for a conference. */
    @JvmField
    var displayName: String = ""

    var callService: MyCustomCallService? = null

    /** The call the last update was about. */
    var call: Call? = null

    /** Set by each update: true when the shown call is the conference itself. */
    var nameLookupDone: Boolean = false

    private var incomingNumber: String? = null
    private var timerRunning = false
    private val handler = Handler(Looper.getMainLooper())
    private var proximityWakeLock: PowerManager.WakeLock? = null
    private val clickAnimation: Animation by lazy { BindingFactory(this, 4).invoke() as Animation }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call screen shows over the lock screen and wakes the display for a ringing call.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = CallScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        callService = (applicationContext as MyApplication).callService
        readIntent(intent)

        binding.ivAnswerCall.setOnTouchListener(DragTouchListener(binding.ivAnswerCall, this))
        binding.ivDeclineCall.setOnTouchListener(DragTouchListener(binding.ivDeclineCall, this))
        setupClickListeners()

        LiveEventBus.get<Any>("calling_object").observe(this, CallScreenObserver(this, CallScreenObserver.MAKE_ENERGY))
        LiveEventBus.get<Any>("call_state").observe(this, CallScreenObserver(this, CallScreenObserver.CALL_STATE))
        LiveEventBus.get<Any>("update_call_list").observe(this, CallScreenObserver(this, CallScreenObserver.EXIT))
        LiveEventBus.get<Any>("call_audio_state").observe(this, CallScreenObserver(this, CallScreenObserver.AUDIO_STATE))

        refresh()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntent(intent)
        refresh()
    }

    override fun onResume() {
        super.onResume()
        callService = (applicationContext as MyApplication).callService
        callService?.callAudioState?.let { updateAudioRoute(it) }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        releaseWakeLock()
        super.onDestroy()
    }

    private fun readIntent(intent: Intent?) {
        val number = intent?.getStringExtra("incomingNumber")
        if (!number.isNullOrEmpty()) {
            incomingNumber = number
            binding.tvCallerNumber.text = number
        }
    }

    /** Redraws the screen from the service's calls, off the main thread; no call closes it. */
    private fun refresh() {
        Thread(CallScreenRunnable(this, 1)).start()
    }

    /** Draws one call in its state; called from any thread. */
    fun updateCallState(callingObject: CallingObject) {
        val calls: List<Call> = callService?.calls ?: (applicationContext as MyApplication).callService?.calls ?: emptyList()
        runOnUiThread(MultiTaskRunnable(this, callingObject, calls, 2))
    }

    /** A call changed state: redraw it and, once it has ended, redraw from the remaining calls. */
    fun makeEnergiesCalculation(callingObject: CallingObject) {
        updateCallState(callingObject)
        if (callingObject.state == Call.STATE_DISCONNECTED) {
            handler.postDelayed({ refresh() }, 800L)
        }
    }

    fun setupClickListeners() {
        binding.conferenceView.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.ADD_CALL))
        binding.ivEndCall.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.DISCONNECT_CALL))
        binding.tvMuteCall.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.MUTE))
        binding.tvKeypad.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.ON_DIALPAD))
        binding.tvAddCall.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.OPEN_DIALER))
        binding.tvSpeakerCall.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.SPEAKER))
        binding.tvHoldCall.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.HOLD_CALL))
        binding.tvMergeCall.setOnClickListener(CallScreenClickListener(this, CallScreenClickListener.MERGE_CALL))
        // Any other id of the listener resumes the held call.
        binding.tvResumeCall.setOnClickListener(CallScreenClickListener(this, 8))
        val grid = binding.dialpadGrid as ViewGroup
        for (i in 0 until grid.childCount) {
            val key = grid.getChildAt(i)
            if (key is TextView) {
                key.setOnClickListener { onDialpadKey(key.text.toString()) }
            }
        }
    }

    /** Sends a keypad digit as a DTMF tone on the current call and shows it above the keys. */
    private fun onDialpadKey(key: String) {
        if (key.isEmpty()) return
        val target = call ?: return
        val digit = key[0]
        target.playDtmfTone(digit)
        handler.postDelayed({ target.stopDtmfTone() }, 150L)
        binding.tvDtmfDigits.append(key)
    }

    /** End action of a completed swipe: the green icon answers the ringing call, the red one declines it. */
    fun onSwipeCompleted(imageView: ImageView) {
        imageView.translationY = 0f
        val ringing = ringingCall() ?: return
        if (imageView === binding.ivAnswerCall) {
            ringing.answer(ringing.details.videoState)
        } else {
            ringing.reject(false, null)
        }
    }

    private fun ringingCall(): Call? {
        val calls = callService?.calls ?: emptyList()
        return calls.firstOrNull { it.state == Call.STATE_RINGING } ?: call?.takeIf { it.state == Call.STATE_RINGING }
    }

    fun startViewAnimation(view: View) {
        view.startAnimation(clickAnimation)
    }

    fun setTopIcon(textView: TextView, resId: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    fun audioStateChanged(state: CallAudioState) {
        updateAudioRoute(state)
    }

    /** Mute and speaker show the audio state that the service reports. */
    fun updateAudioRoute(state: CallAudioState) {
        setTopIcon(binding.tvMuteCall, if (state.isMuted) 2131231097 else 2131231096)
        val speaker = state.route == CallAudioState.ROUTE_SPEAKER
        binding.tvSpeakerCall.isSelected = speaker
        binding.tvSpeakerCall.alpha = if (speaker) 1f else 0.6f
    }

    /** On the earpiece the proximity sensor turns the screen off near the ear. */
    fun onEarpieceRoute() {
        val current = call
        if (current != null && current.state != Call.STATE_RINGING) acquireWakeLock()
    }

    fun onNonEarpieceRoute() {
        releaseWakeLock()
    }

    fun acquireWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (!powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) return
        val lock = proximityWakeLock ?: powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "dialer:call_proximity"
        ).also { proximityWakeLock = it }
        if (!lock.isHeld) lock.acquire(60 * 60 * 1000L)
    }

    fun releaseWakeLock() {
        val lock = proximityWakeLock ?: return
        if (lock.isHeld) lock.release()
    }

    /** Shows the caller of call: the conference label for the conference itself, else its name or number. */
    fun updateUserDetail(call: Call?, isPrimaryCall: Boolean) {
        if (call == null) return
        if (isPrimaryCall && call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
            CallScreenRunnable(this, 2).run()
            return
        }
        binding.conferenceView.visibility = View.GONE
        val number = try {
            call.details.handle?.schemeSpecificPart ?: ""
        } catch (e: Exception) {
            ""
        }
        binding.tvCallerNumber.text = number
        Thread {
            val name = if (number.isEmpty()) "" else getContactNameByNumber(this, number)
            val photo = if (name.isEmpty()) null else loadContactPhoto(number)
            displayName = name
            runOnUiThread {
                if (!isFinishing) {
                    if (photo != null) binding.ivCallerPhoto.setImageBitmap(photo) else binding.ivCallerPhoto.setImageResource(2131231292)
                    binding.tvCallerNumber.visibility = if (name.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            runOnUiThread(MultiTaskRunnable(this, name, number, 3))
        }.start()
    }

    /** Redraws the caller line from displayName, or the conference label while a conference exists. */
    fun refreshCallerView() {
        if (CallUtils.findConferenceCall(applicationContext) != null) {
            CallScreenRunnable(this, 2).run()
            return
        }
        binding.conferenceView.visibility = View.GONE
        binding.tvCallerName.text = displayName.ifEmpty { binding.tvCallerNumber.text }
    }

    /** Status line, timer and the enabled state of merge for the call's state. */
    fun updateCallButtons(callingObject: CallingObject, isPrimaryCall: Boolean) {
        val current = callingObject.call
        when (callingObject.state) {
            Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_NEW, Call.STATE_SELECT_PHONE_ACCOUNT -> {
                binding.tvCallStatus.text = "Calling…"
                stopTimer()
            }
            Call.STATE_ACTIVE -> {
                binding.tvCallStatus.text = ""
                startTimer(current)
                setTopIcon(binding.tvHoldCall, 2131231016)
            }
            Call.STATE_HOLDING -> {
                binding.tvCallStatus.text = "On hold"
                setTopIcon(binding.tvHoldCall, 2131231017)
            }
            Call.STATE_DISCONNECTING, Call.STATE_DISCONNECTED -> {
                binding.tvCallStatus.text = "Call ended"
                stopTimer()
            }
        }
        val canMerge = current.conferenceableCalls.isNotEmpty() ||
                current.details.can(Call.Details.CAPABILITY_MERGE_CONFERENCE)
        binding.tvMergeCall.isEnabled = canMerge
        binding.tvMergeCall.visibility = if (canMerge || isPrimaryCall) View.VISIBLE else View.INVISIBLE
    }

    private fun startTimer(current: Call) {
        if (timerRunning) return
        val connectTime = current.details.connectTimeMillis
        val elapsed = if (connectTime > 0) System.currentTimeMillis() - connectTime else 0L
        binding.tvCallTimer.base = SystemClock.elapsedRealtime() - elapsed
        binding.tvCallTimer.visibility = View.VISIBLE
        binding.tvCallTimer.start()
        timerRunning = true
    }

    private fun stopTimer() {
        if (!timerRunning) return
        binding.tvCallTimer.stop()
        timerRunning = false
    }

    /** With show, the held call waits in the hold bar with a button to swap back to it. */
    fun showHoldDetail(show: Boolean, call: Call?, isPrimaryCall: Boolean) {
        if (!show) {
            binding.layoutHoldDetail.visibility = View.GONE
            return
        }
        val calls = callService?.calls ?: emptyList()
        val held = CallUtils.findHoldingCall(calls) ?: call
        val number = try {
            held?.details?.handle?.schemeSpecificPart ?: ""
        } catch (e: Exception) {
            ""
        }
        binding.tvHoldName.text = if (held != null && held.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) "Conference Call" else number
        binding.layoutHoldDetail.visibility = View.VISIBLE
        if (number.isNotEmpty()) {
            Thread {
                val name = getContactNameByNumber(this, number)
                if (name.isNotEmpty()) runOnUiThread { binding.tvHoldName.text = name }
            }.start()
        }
    }

    /** Posts or refreshes the ongoing-call notification for call (CallBackgroundTask modes 0 and 1). */
    fun showIncomingNotification(service: MyCustomCallService?, call: Call?, isConference: Boolean) {
        if (service == null || call == null) return
        Thread(CallBackgroundTask(this, call, isConference, IncomingCallNotificationModel(), service)).start()
    }

    private fun loadContactPhoto(number: String) = try {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0))
                ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactUri)?.use { BitmapFactory.decodeStream(it) }
            } else null
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val STATE_INITIAL = 0

        /** Display name of the first contact with this number; "" when none or without permission. */
        @JvmStatic
        fun getContactNameByNumber(activity: CallScreenActivity, number: String): String {
            try {
                val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
                activity.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) return cursor.getString(0) ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
