package o2

import android.telecom.Call
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallingObject
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService

/**
 * The one callback that MyCustomCallService registers on every call. A state change goes to the
 * call screen as a CallingObject ("calling_object"); a change of the calls around it (conference
 * children, conferenceable calls, parent) asks the screen to redraw all calls ("call_state").
 */
class CallCallback(private val service: MyCustomCallService) : Call.Callback() {

    override fun onStateChanged(call: Call, state: Int) {
        // The notifications of the held call go with it.
        val holder = service.callHolder
        if (state == Call.STATE_DISCONNECTED && holder != null && (holder.callModel as CallModelClass?)?.call == call) {
            holder.cancelAll()
        }
        LiveEventBus.get<Any>("calling_object").post(CallingObject(call, state))
    }

    override fun onChildrenChanged(call: Call, children: MutableList<Call>) {
        LiveEventBus.get<Any>("call_state").post(call.state)
    }

    override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call>) {
        LiveEventBus.get<Any>("call_state").post(call.state)
    }

    override fun onParentChanged(call: Call, parent: Call?) {
        LiveEventBus.get<Any>("call_state").post(call.state)
    }
}
