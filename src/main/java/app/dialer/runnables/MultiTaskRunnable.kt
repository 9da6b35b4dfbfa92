/*
 * Runs one of six deferred jobs, chosen by taskType, on whichever thread calls run: completing a
 * completer from a Callable's future, starting a font provider load on a given pool, redrawing the
 * call screen for a call's state, labelling the caller, ending a view's removal transition, or
 * logging an experiment assignment when it changes. The three constructor values carry no types,
 * and each branch casts them in its own order, so the creator must pass objects matching the
 * taskType or the cast throws. The call-screen branch sets CallScreenActivity.nameLookupDone,
 * which the caller-name branch then reads to choose between a plain label and a full refresh.
 */
package app.dialer.runnables

import android.os.Bundle
import android.telecom.Call
import android.telecom.CallAudioState
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallingObject
import app.contacts2.CallUtils
import emoji.CallLogRepository
import utils.CloseableUtils
import com.google.common.util.concurrent.ListenableFuture as CallableTask
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as TaskCompletion
import callbacks.LoadCallback
import fonts.FontProvider
import fonts.ProviderImpl
import fonts.ProviderCallback
import transitions.TransitionState
import transitions.TransitionCallback
import analytics.AnalyticsLogger
import analytics.AnalyticsLoggerImpl
import providers.LazyProvider
import experiments.ExperimentAssignments
import personalization.ExperimentTask
import configs.ExperimentConfig
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

// Runs one of several deferred tasks; taskType selects which one and how the three arguments are read.
class MultiTaskRunnable(val first: Any?, val second: Any?, val third: Any?, val taskType: Int) : Runnable{

    /**
     * Dispatches on taskType. Codes 0 to 4 have named branches, and any other value, such as 5 or
     * -1, falls to the experiment-logging branch at the end.
     */
    override fun run() {
        when (taskType) {
            TASK_CALLABLE_CONVERSION -> {
                // These three casts sit outside the try, so wrong argument types throw
                // ClassCastException out of run instead of failing the completer.
                val callable = first as Callable<*>
                val executor = second as Executor
                val completer = third as TaskCompletion<Any?>
                // callable.call() runs synchronously on this thread. Its result must be a
                // ListenableFuture, and a ResultForwarder is attached as a listener on the given
                // executor. A thrown exception, including the ClassCastException from a non-future
                // result, goes to the completer instead.
                try {
                    (callable.call() as CallableTask<*>).addListener(ResultForwarder(completer, 2), executor)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            // Arguments: first is the repository whose context is used for the font lookup, second
            // is the callback told about failure, third is the pool handed to the provider.
            TASK_INITIALIZATION -> {
                val loader = first as CallLogRepository
                val callback = second as LoadCallback
                val localExecutorService = third as ThreadPoolExecutor

                // Every failure inside this try, a null font result or a failed cast alike,
                // reaches the catch below, which reports it once and shuts the pool down.
                try {
                    // A null result from fetchFont becomes a RuntimeException, so it takes the
                    // same failure path as any other error.
                    val result =
                        CloseableUtils.fetchFont(loader.context)
                            ?: throw RuntimeException(
                                "EmojiCompat font provider not available on this device."
                            )
                    val provider = result.provider as FontProvider
                    val delegate = provider as ProviderImpl
                    // The pool is assigned while holding the delegate's own lock and before load
                    // is called, so the assignment is complete by the time loading starts.
                    synchronized(delegate.lock) { delegate.loadExecutor = localExecutorService }
                    // On success the pool and callback pass to the provider through
                    // ProviderCallback, and this branch keeps no reference to them.
                    provider.load(ProviderCallback(callback, localExecutorService))
                } catch (throwable: Throwable) {
                    // The callback hears of the failure first. Then shutdown stops the pool from
                    // accepting new tasks, since on this path no load was started to use it.
                    callback.onFailure(throwable)
                    localExecutorService.shutdown()
                }
            }

            // Arguments: the activity, the CallingObject for the call being shown, and the current
            // call list. The list cast is unchecked, so the element types are not verified here.
            TASK_MAIN -> {
                val callScreenActivity = first as CallScreenActivity
                val callingObject: CallingObject
                val list: List<Call>
                callingObject = second as CallingObject
                list = third as List<Call>
                // With no calls left, the screen gives up its wake lock and closes. No views are
                // updated on this path.
                if(list.isEmpty()) {
                    callScreenActivity.releaseWakeLock()
                    callScreenActivity.finish()
                    return
                }

                // Any exception from here down is only printed. The views may be left partly
                // updated, and setupClickListeners is then skipped.
                try {

                    var callsInConference =
                        CallUtils.findConferenceCall(callScreenActivity.applicationContext)

                    val finalCall = callingObject.getCall()
                    val state = callingObject.getState()
                    // Worked cases: with no conference call, a null finalCall is primary and a
                    // non-null one is not. With a conference call C, finalCall C is primary and
                    // any other call is not.
                    var isPrimaryCall: Boolean = if (callsInConference == null) {
                        finalCall == null
                    } else {
                        callsInConference == finalCall
                    }

                    // The flag is set before any view update below. The ACTIVE branch may
                    // overwrite it, and the caller-name task reads it later.
                    callScreenActivity.nameLookupDone = isPrimaryCall

                    val holdingCall = CallUtils.findHoldingCall(list)


                    // showHoldDetail(false, ...) runs here only when findHoldingCall finds nothing
                    // in the list. The HOLDING branch below makes its own calls.
                    if (holdingCall == null)
                        callScreenActivity.showHoldDetail(
                            false,
                            finalCall,
                            isPrimaryCall
                        )


                    val application = callScreenActivity.applicationContext
                    // The cast throws ClassCastException if the application is not a
                    // MyApplication, and the catch below absorbs it.
                    callScreenActivity.callService = (application as MyApplication).callService

                    callScreenActivity.call = finalCall

                    // For a ringing call the wake lock is always released. For other states it
                    // follows the audio route, and it is left as it was if callService or its
                    // audio state is null.
                    if (state != Call.STATE_RINGING) {

                        if (callScreenActivity.callService != null) {
                            if (callScreenActivity.callService?.getCallAudioState() != null) {

                                // getCallAudioState is read again here and on the route check, so
                                // the `!!` and the route both rely on the service still returning
                                // a state.
                                val callAudioState = callScreenActivity.callService?.getCallAudioState()

                                callScreenActivity.updateAudioRoute(callAudioState!!)

                                // Earpiece route acquires the wake lock. Any other route (speaker,
                                // headset and so on) releases it.
                                if (callScreenActivity.callService?.getCallAudioState()?.route == CallAudioState.ROUTE_EARPIECE) {
                                    callScreenActivity.acquireWakeLock()
                                } else {
                                    callScreenActivity.releaseWakeLock()
                                }
                            }


                        }
                    } else
                        callScreenActivity.releaseWakeLock()
                    // Each state sets which panels are visible. States not listed change no views,
                    // but every state that gets this far still reaches setupClickListeners.
                    when (state) {
                        // A new call shows the in-call panels and hides the incoming and overlay
                        // layouts, then fills in caller details and buttons for finalCall.
                        Call.STATE_NEW -> {
                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutOverlay.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                            callScreenActivity.updateUserDetail(finalCall,isPrimaryCall)
                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                        }

                        // The active state shows the in-call panels and restores the add, hold and
                        // merge buttons to full opacity. DIALING and CONNECTING dim them to 0.5.
                        Call.STATE_ACTIVE -> {

                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutCallControls.visibility =
                                View.VISIBLE
                            callScreenActivity.binding.layoutCallerInfo.visibility =
                                View.VISIBLE

                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutOverlay.visibility = View.GONE
                            callScreenActivity.binding.tvAddCall.alpha = 1f
                            callScreenActivity.binding.tvHoldCall.alpha = 1f
                            callScreenActivity.binding.tvMergeCall.alpha = 1f

                            val logMessage: String
                            // An active conference call takes over the screen: its details,
                            // notification and a forced-true nameLookupDone replace those of
                            // finalCall, whatever isPrimaryCall was.
                            if (callsInConference != null && callsInConference.state == Call.STATE_ACTIVE) {
                                callScreenActivity.nameLookupDone = true
                                callScreenActivity.updateUserDetail(callsInConference, true)
                                callScreenActivity.showIncomingNotification(callScreenActivity.callService, callsInConference, true)
                                callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                                logMessage = "setCallUi: 11111111"
                            } else {
                                callScreenActivity.nameLookupDone = isPrimaryCall
                                callScreenActivity.updateUserDetail(finalCall, isPrimaryCall)
                                callScreenActivity.showIncomingNotification(callScreenActivity.callService, finalCall, isPrimaryCall)
                                callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                                logMessage = "setCallUi: 22222222"
                            }
                            // The log line only records which of the two paths above was taken.
                            Log.d("CallUi", logMessage)
                        }

                        // A disconnected call only hides the overlay. The other panels stay as the
                        // last state left them.
                        Call.STATE_DISCONNECTED -> {
                            callScreenActivity.binding.layoutOverlay.visibility = View.GONE


                        }

                        // Dialing shows the outgoing-call notification and panels, with add, hold
                        // and merge dimmed while the call is not yet connected.
                        Call.STATE_DIALING -> {

                            callScreenActivity.showIncomingNotification(callScreenActivity.callService, finalCall, isPrimaryCall)
                            callScreenActivity.binding.layoutCallControls.visibility =
                                View.VISIBLE
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility =
                                View.VISIBLE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE

                            callScreenActivity.binding.tvAddCall.alpha = 0.5f
                            callScreenActivity.binding.tvHoldCall.alpha = 0.5f
                            callScreenActivity.binding.tvMergeCall.alpha = 0.5f

                            callScreenActivity.updateUserDetail(finalCall,isPrimaryCall)
                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                        }

                        // Each return@holding leaves only this labelled run block, not run(), so
                        // setupClickListeners still runs. Reaching the end of the block means
                        // showHoldDetail(true, ...).
                        Call.STATE_HOLDING -> {
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            run holding@{
                                // No conference call: a finalCall with a parent (one leg of a
                                // conference) returns with nothing shown. A root call gets the
                                // single-call layout when at most one root call exists. With two
                                // or more root calls, control falls through to
                                // showHoldDetail(true).
                                if(callsInConference==null) {
                                    if (finalCall?.parent == null) {
                                        // The `!!` throws NullPointerException if getRootCalls
                                        // returns null, and the outer catch handles it.
                                        val finalCalls = CallUtils.getRootCalls(list)!!
                                        if (finalCalls.size <= 1) {
                                            // At most one root call is left

                                            callScreenActivity.showIncomingNotification(callScreenActivity.callService,finalCall, isPrimaryCall)

                                            callScreenActivity.showHoldDetail(
                                                false,
                                                finalCall,
                                                isPrimaryCall,
                                            )
                                            // Only this no-conference path swaps the hold button's
                                            // top icon, to R.drawable.blue_call.
                                            callScreenActivity.setTopIcon(
                                                callScreenActivity.binding.tvHoldCall,
                                                R.drawable.blue_call
                                            )

                                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE

                                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                                            return@holding
                                        }
                                    } else {
                                        return@holding
                                    }
                                } else if (callsInConference != finalCall) {
                                    if (finalCall?.parent == null) {

                                        val finalCalls = CallUtils.getRootCalls(list)!!
                                        if (finalCalls.size <= 1) {
                                            // At most one root call is left
                                            callScreenActivity.showIncomingNotification(callScreenActivity.callService,finalCall, isPrimaryCall)

                                            callScreenActivity.showHoldDetail(
                                                false,
                                                finalCall,
                                                isPrimaryCall,

                                            )

                                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)

                                            return@holding
                                        }

                                    } else {
                                        return@holding
                                    }

                                } else {

                                    // finalCall is the conference call itself, and there is no
                                    // parent check. With at most one root call, the hold detail is
                                    // first cleared with false and then set to true if finalCall
                                    // really is holding. Otherwise control falls through to
                                    // showHoldDetail(true).
                                    val finalCalls = CallUtils.getRootCalls(list)!!
                                    if (finalCalls.size <= 1) {
                                        // At most one root call is left

                                        callScreenActivity.showIncomingNotification(callScreenActivity.callService,finalCall, isPrimaryCall)

                                        callScreenActivity.showHoldDetail(
                                            false,
                                            finalCall,
                                            isPrimaryCall,
                                        )
                                        if (finalCall != null && finalCall.state == Call.STATE_HOLDING) {
                                            callScreenActivity.showHoldDetail(
                                                true,
                                                finalCall,
                                                isPrimaryCall

                                            )
                                        }

                                        return@holding
                                    }
                                }
                                callScreenActivity.showHoldDetail(
                                    true,
                                    finalCall,
                                    isPrimaryCall
                                )

                            }
                        }


                        // An incoming ringing call shows only the incoming layout and hides the
                        // in-call panels. It updates caller details but not the call buttons.
                        Call.STATE_RINGING -> {
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutCallControls.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility = View.GONE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.GONE

                            callScreenActivity.updateUserDetail(finalCall,isPrimaryCall)
                        }

                        // Waiting for a phone account to be chosen shows the in-call panels and
                        // buttons, but leaves the overlay and caller details untouched.
                        Call.STATE_SELECT_PHONE_ACCOUNT -> {
                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                        }

                        // Connecting matches dialing in layout and in dimming add, hold and merge,
                        // but shows no notification and does not refresh caller details.
                        Call.STATE_CONNECTING -> {

                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutOverlay.visibility = View.GONE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                            callScreenActivity.binding.tvAddCall.alpha = 0.5f
                            callScreenActivity.binding.tvHoldCall.alpha = 0.5f
                            callScreenActivity.binding.tvMergeCall.alpha = 0.5f
                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                        }

                        // Disconnecting and pulling share the same four panel settings and a
                        // button refresh.
                        Call.STATE_DISCONNECTING -> {
                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                        }

                        Call.STATE_PULLING_CALL -> {
                            callScreenActivity.binding.layoutCallControls.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutIncomingCall.visibility = View.GONE
                            callScreenActivity.binding.layoutCallerInfo.visibility = View.VISIBLE
                            callScreenActivity.binding.layoutBottomActions.visibility = View.VISIBLE
                            callScreenActivity.updateCallButtons(callingObject,isPrimaryCall)
                        }
                        else -> {}
                    }

                    // Listeners are set up again after every successful pass, so they reflect the
                    // call and buttons just applied.
                    callScreenActivity.setupClickListeners()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Arguments: the activity, the name found by a contact search, and the raw incoming
            // number used as a fallback label.
            TASK_CONTACT_NAME -> {
                val callScreenActivity = first as CallScreenActivity
                val searchDisplayName = second as String
                val incomingNumber = third as String
                // While nameLookupDone is false, the caller label shows the searched name, or the
                // number when the name is empty. For example, a name of "" with a number given
                // shows the number.
                if(!callScreenActivity.nameLookupDone) {
                    if (searchDisplayName.isEmpty()) {
                        callScreenActivity.binding.tvCallerName.text = incomingNumber
                    } else {
                        callScreenActivity.binding.tvCallerName.text = searchDisplayName
                    }
                    // The flag is read again here. refreshCallerView runs only if it is true at
                    // this point, and it runs straight away when the flag was already true on
                    // entry.
                    if (!callScreenActivity.nameLookupDone) {
                        return
                    }
                }
                callScreenActivity.refreshCallerView()
            }
            // Arguments are read out of order: first is the parent, third is the transition state,
            // second is the view being removed.
            TASK_REMOVE_TRANSITION -> {
                val parent=first as ViewGroup
                val targetViewWrapper=third as TransitionState
                val targetView=second as View
                // endViewTransition tells the parent to stop keeping the removed view for drawing.
                // This happens before the callback, so the view is already released when
                // onTransitionEnd runs.
                parent.endViewTransition(targetView)

                val targetViewWrapperCallback = targetViewWrapper.transition.callback as TransitionCallback
                targetViewWrapperCallback.onTransitionEnd(targetViewWrapper)

            }
            else -> {
                // Arguments: first is the experiment task owning the assignment map and logger
                // provider, second is the choice key, third is the config holding choices and
                // values JSON.
                var currentAssignment: String? = null
                val task = first as ExperimentTask
                val choiceId = second as String
                val res=third as ExperimentConfig
                val assignments = task.assignments
                // The logger comes from a lazy provider. If it yields null, nothing is checked,
                // recorded or logged.
                val logger = (assignments.analyticsLoggerProvider as LazyProvider<*>).get() as AnalyticsLogger?
                if (logger != null) {
                    // An empty choices or values object ends the task silently. The `!!` throws if
                    // either is null, and nothing in this branch catches that.
                    if (res.choices!!.length() < 1 || res.values!!.length() < 1) {
                        return
                    }
                    // A key with no JSON object under it, or whose object lacks a non-empty
                    // "choiceId", is ignored without touching the map.
                    val choice = res.choices!!.optJSONObject(choiceId) ?: return

                    val choiceIdInJson = choice.optString("choiceId")
                    if (choiceIdInJson.isEmpty()) {
                        return
                    }
                    // The check and the update happen under one lock on the map, so two runs for
                    // the same key cannot both see a changed value. The events are logged outside
                    // the lock. Example: with the map holding key→"a", a JSON choiceId of "a"
                    // returns early, while "b" stores "b" and logs.
                    val assignmentMap = assignments.assignmentMap as MutableMap<String, String>
                    synchronized(assignmentMap) {
                        currentAssignment = assignmentMap[choiceId]
                        if (choiceIdInJson == currentAssignment) {
                            // We have already logged this assignment. Ignore.
                            return
                        }
                        assignmentMap[choiceId] = choiceIdInJson
                    }

                    // We haven't seen this assignment before, log it.
                    val assignment = Bundle()
                    assignment.putString("arm_key", choiceId)
                    // optString returns an empty string for a missing value, so the bundle always
                    // has every key.
                    assignment.putString("arm_value", res.values!!.optString(choiceId))
                    assignment.putString("personalization_id", choice.optString("personalizationId"))
                    // A missing or non-numeric armIndex becomes -1 instead of failing.
                    assignment.putInt("arm_index", choice.optInt("armIndex", -1))
                    assignment.putString("group", choice.optString("group"))
                    val loggerImpl = logger as AnalyticsLoggerImpl
                    // The detailed assignment event is sent first, then a second event carrying
                    // only the new choiceId. Both are sent with the same "fp" origin.
                    loggerImpl.logEvent("fp", "personalization_assignment", assignment)

                    val publishBundle = Bundle()
                    publishBundle.putString("_fpid", choiceIdInJson)

                    loggerImpl.logEvent("fp", "_fpc", publishBundle)

                }

            }
        }
    }

    /**
     * Codes 0 to 4 name the first five branches of run. No constant exists for the experiment
     * branch, which takes every other value.
     */
    companion object {
        private const val TASK_CALLABLE_CONVERSION = 0
        private const val TASK_INITIALIZATION = 1
        private const val TASK_MAIN=2
        private const val TASK_CONTACT_NAME = 3
        private const val TASK_REMOVE_TRANSITION=4

    }
}
