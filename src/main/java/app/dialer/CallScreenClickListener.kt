/*
 * Handles taps on the in-call control buttons, with one listener per button whose constructor id
 * picks the branch that runs in onClick. Each branch first plays the activity's click animation on
 * the tapped view. It then either acts on telephony calls or toggles the three panels: the
 * dialpad, the conference list and the controls. The calls come from activity.call, from CallUtils
 * lookups or from the service held as callService, and the actions include hold, disconnect,
 * merge, mute and audio route. The conference list is filled through MyApplication.sharedList,
 * which is the one list instance that both the adapter and its callback are given.
 */
package app.dialer

import callerid.aftercall.adapters.DualModeAdapter
import android.content.Intent
import android.telecom.Call
import android.telecom.CallAudioState
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts2.CallUtils
import app.callbacks.CallbackLambda
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication

/**
 * The id should be one of the companion constants; any other value falls through to the branch
 * that resumes a held call.
 */
class CallScreenClickListener(private val activity: CallScreenActivity, private val id: Int) : View.OnClickListener {
    companion object{
        const val MUTE = 2
        const val SPEAKER = 5
        const val ADD_CALL = 0
        const val OPEN_DIALER = 4
        const val HOLD_CALL = 6
        const val MERGE_CALL = 7;
        const val ON_DIALPAD = 3
        const val DISCONNECT_CALL = 1
    }
    override fun onClick(view: View?) {
        when(id){
            ADD_CALL -> {
                // Every branch asserts the view is non-null here, so a null view throws before any
                // action is taken.
                activity.startViewAnimation(view!!)
                if (activity.binding.dialpadLayout.visibility == View.VISIBLE) {
                    activity.binding.dialpadLayout.visibility = View.GONE
                }
                // The list is toggled first, but the lookup below hides it again when there is no
                // conference with children. So the list ends up shown only if it was hidden before
                // and a conference with at least one child exists.
                if (activity.binding.rvConferenceCalls.visibility == View.VISIBLE) {
                    activity.binding.rvConferenceCalls.visibility = View.GONE
                } else {  activity.binding.rvConferenceCalls.visibility = View.VISIBLE
                }
                val conferenceCall = CallUtils.findConferenceCall(activity.applicationContext)

                if (conferenceCall == null || conferenceCall.children.isEmpty()) {
                    Log.d("ConferenceCall", "No valid conference call found!")
                    activity.binding.rvConferenceCalls.visibility=View.GONE

                } else {

                    // When the shared list is null, the event is only logged and the list keeps
                    // whatever adapter it had before.
                    if(MyApplication.sharedList==null){
                        Log.d("ConferenceCall", "activeCallList is null!")
                    }
                    else{
                    // Clearing before adding makes the list mirror the conference's current
                    // children, so repeated taps do not pile up duplicates.
                    MyApplication.sharedList!!.clear()
                    MyApplication.sharedList!!.addAll(conferenceCall.children)
                    // A fresh layout manager and adapter are bound on every tap that finds
                    // conference children.
                    val layoutManager = LinearLayoutManager(activity.applicationContext)
                    activity.binding.rvConferenceCalls.layoutManager = layoutManager

                    val adapter = DualModeAdapter(activity.applicationContext, MyApplication.sharedList!! , CallbackLambda(MyApplication.sharedList!!, 6))
                    activity.binding.rvConferenceCalls.adapter = adapter
                    }
                }
            }
            DISCONNECT_CALL -> {
                activity.startViewAnimation(view!!)
                val myApplication = activity.applicationContext as MyApplication
                // Without a conference, an empty call list closes the screen. Otherwise the last
                // call in the list is disconnected, and both inner branches pick that same last
                // element, e.g. three calls give calls[2] and one call gives calls[0].
                val calls = CallUtils.getCalls2(myApplication)
                val findConferenceCall = CallUtils.findConferenceCall(activity.applicationContext)
                if (findConferenceCall==null) {
                    if (calls.isEmpty()) {
                        activity.finish()
                    } else {
                        if (calls.size > 1) {
                            CallUtils.disconnectCall(calls[calls.size-1])
                        } else {
                            CallUtils.disconnectCall(calls[0])
                        }
                    }
                }
                else
                {
                    // When the conference is on hold and findActiveRootCall finds a call, that
                    // first parentless active call is disconnected instead of the conference.
                    if (findConferenceCall.state==Call.STATE_HOLDING)
                    {
                        if (CallUtils.findActiveRootCall(calls)!=null)
                        {
                            // The loop picks the first call in list order that has no parent and
                            // is STATE_ACTIVE, and that call is the one disconnected.
                            var activeRootCall:Call ?= null
                            if(!calls.isEmpty()){
                                for (item in calls) {
                                    if (item.parent==null && item.state==Call.STATE_ACTIVE) {
                                        activeRootCall = item
                                        break
                                    }
                                }
                            }
                            CallUtils.disconnectCall(activeRootCall)

                        }
                        else
                        {
                            // When the conference is held and no active root call exists, the last
                            // call in the list is dropped instead.
                            CallUtils.disconnectCall(calls[calls.size-1])
                        }

                    }
                    else
                    {
                        // A conference that is not on hold is disconnected as a whole, which is
                        // the case that takes its children with it.
                        CallUtils.disconnectCall(findConferenceCall)

                    }

                }
            }
            MUTE -> {
                activity.startViewAnimation(view!!)
                // Mute needs the service, a current call that is past dialing and connecting, and
                // a known audio state; if any of these is missing, the tap does nothing beyond the
                // animation.
                if(activity.callService==null){return}
                if (activity.call==null){return}
                if (activity.call!!.state==Call.STATE_DIALING){return}
                if (activity.call!!.state==Call.STATE_CONNECTING){return}
                if (activity.callService!!.callAudioState==null){return;}
                // drawable resource ids for the mute button icon
                if (activity.callService!!.callAudioState.isMuted) {
                    activity.callService!!.setMuted(false)
                    activity.setTopIcon(activity.binding.tvMuteCall, 2131231096)

                } else {
                    activity.callService!!.setMuted(true)
                    activity.setTopIcon(activity.binding.tvMuteCall, 2131231097)

                }
                Log.d(
                    "CallScreenActivity",
                    "setInitListeners muted : " + activity.callService!!.callAudioState.isMuted
                )
            }
            SPEAKER -> {
                activity.startViewAnimation(view!!)
                if (activity.callService==null){
                    return
                }
                if (activity.callService!!.callAudioState==null){
                    return
                }
                // Leaving speaker goes to a wired headset when the supported route mask includes
                // one, and to the earpiece otherwise. For example, a mask of EARPIECE|SPEAKER
                // (1|8=9) ANDed with WIRED_HEADSET (4) gives 0, so the route becomes earpiece. Any
                // route other than speaker switches to speaker.
                if (activity.callService!!.callAudioState.route==CallAudioState.ROUTE_SPEAKER) {
                    if (activity.callService!!.callAudioState.supportedRouteMask and CallAudioState.ROUTE_WIRED_HEADSET != 0) {
                        activity.callService!!.setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET)
                    } else {
                        activity.callService!!.setAudioRoute(CallAudioState.ROUTE_EARPIECE)
                    }
                }
                else {
                    activity.callService!!.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
                }
            }
            HOLD_CALL -> {
                activity.startViewAnimation(view!!)
                // Hold uses the same call guards as mute but does not need the service.
                if (activity.call==null){return}
                if (activity.call!!.state==Call.STATE_DIALING){return}
                if (activity.call!!.state==Call.STATE_CONNECTING){return}
                // drawable resource ids for the hold button icon
                if (activity.call!!.state==Call.STATE_HOLDING) {
                    activity.call!!.unhold()
                    activity.setTopIcon(activity.binding.tvHoldCall, 2131231016)

                } else {
                    activity.call!!.hold()
                    activity.setTopIcon(activity.binding.tvHoldCall, 2131231017)
                }
            }

            MERGE_CALL -> {
                activity.startViewAnimation(view!!)
                    // A missing service yields an empty list, so the tap then only logs.
                    val callList = (activity.applicationContext as MyApplication).callService?.calls ?: emptyList()
                    var activeCall: Call? = null

                    // The merge target is the first active call that has no parent, which skips
                    // calls that are already children of a conference.
                    for (call in callList) {
                    if (call.state == Call.STATE_ACTIVE) {
                        if (call.parent == null) {
                            activeCall = call
                            break
                        }
                    }
                }
                activeCall?.let {
                    // Conferencing with the first conferenceable call is tried first;
                    // mergeConference is used only when there are none and the call reports
                    // CAPABILITY_MERGE_CONFERENCE.
                    if (it.conferenceableCalls.isNotEmpty()) {
                        it.conference(it.conferenceableCalls[0])
                    } else {
                        if (it.details.can(Call.Details.CAPABILITY_MERGE_CONFERENCE)) {
                            it.mergeConference()
                        }
                    }
                }
                Log.d("CallScreenActivity", "setInitListeners: tvMergeCall clicked")


            }
            ON_DIALPAD -> {
                activity.startViewAnimation(view!!)

                // The three cases leave the panels in one of two layouts: an open dialpad or an
                // open conference list closes back to the controls, and otherwise the dialpad
                // replaces the controls. So this branch never leaves the dialpad and the controls
                // visible together.
                if (activity.binding.dialpadLayout.visibility == View.VISIBLE) {

                    activity.binding.dialpadLayout.visibility = View.GONE
                    activity.binding.rvConferenceCalls.visibility = View.GONE
                    activity.binding.callControlsLayout.visibility = View.VISIBLE

                } else {
                    if (activity.binding.rvConferenceCalls.visibility == View.VISIBLE) {

                        activity.binding.rvConferenceCalls.visibility = View.GONE
                        activity.binding.callControlsLayout.visibility = View.VISIBLE
                        activity.binding.dialpadLayout.visibility = View.GONE

                    } else {
                        activity.binding.dialpadLayout.visibility = View.VISIBLE

                        activity.binding.callControlsLayout.visibility = View.GONE
                        activity.binding.rvConferenceCalls.visibility = View.GONE
                    }

                }

            }
            OPEN_DIALER -> {
                activity.startViewAnimation(view!!)
                // The dialer opens only for a current call that is past dialing and connecting.
                if (activity.call==null){return}
                if (activity.call!!.state==Call.STATE_DIALING){return}
                if (activity.call!!.state==Call.STATE_CONNECTING){return}
                val intent = Intent(activity, DialerActivity::class.java)
                // FLAG_ACTIVITY_NO_HISTORY keeps the dialer out of the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                activity.startActivity(intent)
            }
            else -> {
                activity.startViewAnimation(view!!)
                val myApplication = activity.applicationContext as MyApplication
                val calls = CallUtils.getCalls2(myApplication)
                val callToUnhold = CallUtils.findHoldingCall(calls)
                    val mA = activity.applicationContext as MyApplication
                    val mMasterCall = CallUtils.findConferenceCall(mA)
                    // A held conference takes priority and is resumed as a whole; otherwise the
                    // holding call found by findHoldingCall is resumed, if there is one.
                    if (mMasterCall != null && mMasterCall.getState() == Call.STATE_HOLDING)
                        mMasterCall.unhold()
                    else
                        callToUnhold?.unhold()

            }

        }
    }

}
