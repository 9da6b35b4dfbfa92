/*
 * Runs notification actions against the call held by the call service's notification helper. Each
 * start command looks up that call model through MyApplication, then answers, rejects or
 * disconnects the call according to the intent action. Answering also opens CallScreenActivity
 * marked as coming from the notification.
 */
package com.zentarel.phonecontacts.call.dialer.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telecom.Call
import android.util.Log
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass

class ServiceToHandleNotifications : Service() {

    private var callModel: CallModelClass? = null

    /**
     * Started-only service; binding is refused.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action

        try {

            // If the call service or its helper is not set yet, this throws and the catch below
            // ends the command with nothing done.
            callModel = (this.applicationContext as MyApplication).callService!!.callHolder!!.callModel as CallModelClass?

            Log.d("NotificationHService", "onStartCommand: $action")

            when (action) {
                "com.zentarel.phonecontacts.call.dialer.action.ACCEPT_CALL" -> {
                    answerCall()
                }

                "com.zentarel.phonecontacts.call.dialer.action.DECLINE_CALL",
                "com.zentarel.phonecontacts.call.dialer.action.HANG_UP_CALL" -> {
                    // A ringing call is rejected without a text reply; any other state, such as
                    // active or on hold, is disconnected.
                    if (callModel?.call?.state == Call.STATE_RINGING) {
                        try {
                            callModel?.call?.reject(false,null)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            callModel?.call?.disconnect()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Not sticky: the system does not recreate the service after it is killed.
        return START_NOT_STICKY
    }

    private fun answerCall() {
        if (callModel?.call != null) {
            // Answers with the call's own video state, so a video call is answered as video.
            callModel!!.call.answer(callModel!!.call.details.videoState)

            val activityIntent =
                Intent(this@ServiceToHandleNotifications, CallScreenActivity::class.java)
            // NEW_TASK is required to start an activity from a service context.
            activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            activityIntent.putExtra("show_relaunch", false)
            activityIntent.putExtra("fromNotification", true)
            activityIntent.putExtra(
                "incomingNumber", try {
                    callModel!!.call.details.handle.schemeSpecificPart
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            )

            startActivity(activityIntent)
        }
    }
}
