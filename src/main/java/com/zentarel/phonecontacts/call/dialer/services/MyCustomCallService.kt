/*
 * Receives calls from the telecom system as an in-call service, keeps the latest added call, and
 * registers one shared CallCallback on each call until it is removed. On creation it publishes
 * itself and a CallNotificationHelper through MyApplication, which is the path the notification
 * action service uses to find the call model. Audio-state changes and removed calls are relayed on
 * LiveEventBus channels. Each added call may send the main-looper handler a message chosen from
 * screen, lock and call state, and a ringing call also starts a name lookup thread and opens
 * CallScreenActivity.
 */
package com.zentarel.phonecontacts.call.dialer.services

import A.NameLookupRunnable
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import androidx.appcompat.app.e_2
import app.notification.CallNotificationHelper
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass
import com.jeremyliao.liveeventbus.LiveEventBus
import o2.CallCallback

class  MyCustomCallService : InCallService() {

    var instance: MyCustomCallService? = null

    /**
     * Overwritten by each onCallAdded, so with several calls it holds the latest added one;
     * MyApplication.currentCall gets the same reference.
     */
    var currentCall: Call? = null

    /**
     * One callback instance serves every call, and onCallRemoved unregisters that same instance.
     */
    private val callCallback = CallCallback(this)
     @JvmField var callHolder: CallNotificationHelper? = null
    private val handler: e_2

    var incomingNumber: String? = ""

    override fun onCallAudioStateChanged(state: CallAudioState?) {
        if (state != null) {
            LiveEventBus.get("call_audio_state", CallAudioState::class.java).post(state)
        }
        super.onCallAudioStateChanged(state)

    }


    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        this.currentCall = call
        (this.applicationContext as MyApplication).currentCall =
            currentCall
        // False for a ringing call and for the other states not listed here, so on an awake
        // unlocked screen only the call count or the maker can still trigger the message.
        val content =
            call.state == Call.STATE_ACTIVE || call.state == Call.STATE_DIALING || call.state == Call.STATE_CONNECTING || call.state == Call.STATE_HOLDING || call.state == Call.STATE_DISCONNECTED
        call.registerCallback(callCallback)


        val powerManager: PowerManager =
            applicationContext.getSystemService(POWER_SERVICE) as PowerManager
        incomingNumber =
            if (call.details != null && call.details.handle != null) call.details.handle.schemeSpecificPart else null
        // Screen off, or keyguard-restricted input, sends arg1 -1; otherwise arg1 1 is sent only
        // when content is true, more than one call exists, or the maker is vivo. Example: a single
        // ringing call on an awake unlocked phone of another maker sends nothing.
        if (!powerManager.isInteractive) {
            val m = Message()
            m.what = 1010109
            m.arg1 = -1
            handler.sendMessage(m)
        } else {
            if ((getSystemService(KEYGUARD_SERVICE) as KeyguardManager).inKeyguardRestrictedInputMode()) {
                val m = Message()
                m.what = 1010109
                m.arg1 = -1
                handler.sendMessage(m)
            } else {
                if (content || calls.size > 1 || Build.MANUFACTURER.equals("vivo", true)) {
                    val m = Message()
                    m.what = 1010109
                    m.arg1 = 1
                    handler.sendMessage(m)
                }
            }
        }


        if (call.state == Call.STATE_RINGING) {

            val cmc = CallModelClass(call)
            val t = Thread(NameLookupRunnable(17,cmc, this@MyCustomCallService))
            t.start()

            val thread = Thread(
            Runnable {
                applicationContext.startActivity(
                    Intent(
                        applicationContext,
                        CallScreenActivity::class.java
                    ).apply {
                        // NEW_TASK is needed because applicationContext is not an activity;
                        // CLEAR_TOP with SINGLE_TOP reuses a CallScreenActivity already on top
                        // instead of stacking another.
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        putExtra("show_relaunch", false)
                        putExtra("fromNotification", false)
                        // Read from currentCall when the thread runs, not from this call; a
                        // missing handle throws and the extra is null.
                        putExtra(
                            "incomingNumber", try {
                                currentCall!!.details.handle.schemeSpecificPart
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        )

                    })
            }
        )
            thread.start()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Looks up the first contact matching the URL-encoded number through PhoneLookup; a null
         * cursor returns the number itself, while no match or any exception returns an empty
         * string.
         */
        private fun lookupContactName(
            context: MyCustomCallService,
            incomingNumber: String
        ): String {
            var name = ""
            try {
                val lookupUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(incomingNumber)
                )
                val projection = arrayOf(
                    ContactsContract.Contacts.DISPLAY_NAME
                )
                val cursor =
                    context.contentResolver.query(lookupUri, projection, null, null, null)
                        ?: return incomingNumber

                if (cursor.moveToFirst()) {
                    val index =
                        cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    name = cursor.getString(index)
                }

                cursor.close()
            } catch (ignored: Exception) {
                return name
            }
            return name
        }

    }

    init {
        handler = e_2(this, Looper.getMainLooper(), 2)
    }


    override fun onCreate() {
        super.onCreate()

        // Publishing through MyApplication is what lets ServiceToHandleNotifications reach
        // callHolder; before onCreate that path is null.
        instance = this
        (this.applicationContext as MyApplication).callService = instance

        callHolder = CallNotificationHelper(applicationContext)

    }
    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }


    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callCallback)

        // Listeners on update_call_list receive the removed call itself.
        LiveEventBus.get("update_call_list", Call::class.java).post(call)
        var incomingNumber: String? =""
        try{
            var ca: Call? = null
            ca = if (call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                call.children.get(0)
            } else {
                call
            }
             val details = ca!!.details
            incomingNumber = details.getHandle().getSchemeSpecificPart()

        }catch (e:Exception){

        }
    }


}
