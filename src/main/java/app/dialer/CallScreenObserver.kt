/*
 * Routes observed values to a screen chosen by the id, casting both the untyped target and the
 * value to the types that id expects, so a mismatched pairing throws a ClassCastException.
 * Audio-state updates are passed to the call activity, which is then told whether the route is the
 * earpiece. EXIT and CALL_STATE both start a new thread that runs CallScreenRunnable in mode 1.
 * MAKE_ENERGY hands a CallingObject to the activity. Any other id treats the target as a
 * ContactListFragment, hides its progress bar and submits the list to the fragment's adapter.
 */
package app.dialer

import android.telecom.CallAudioState
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallingObject
import app.dialer.ui.ContactListFragment
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

class CallScreenObserver(private val target: Any, private val id: Int) : Observer<Any> {

    companion object{
        val CALL_STATE = 0
        val MAKE_ENERGY = 1
        val EXIT = 2
        val AUDIO_STATE = 3
        val SUBMIT_LIST = 4
    }
    override fun onChanged(value: Any) {
        when(id){
            AUDIO_STATE->{
                val activity = target as CallScreenActivity
                val state = value as CallAudioState
                activity.audioStateChanged(state)
                if (state.route == CallAudioState.ROUTE_EARPIECE) {
                    activity.onEarpieceRoute()
                } else {
                    activity.onNonEarpieceRoute()
                }
            }
            EXIT->{
                // The runnable runs on a new background thread, not on the thread that delivered
                // the update.
                Thread(CallScreenRunnable(target as CallScreenActivity, 1)).start()
            }
            MAKE_ENERGY->{
                (target as CallScreenActivity).makeEnergiesCalculation(
                    value as CallingObject
                )
            }
            CALL_STATE->{
                Thread(CallScreenRunnable(target as CallScreenActivity, 1)).start()
            }
            else->{
                val fragment = target as ContactListFragment
                val list = value as List<*>
                Log.e("AfterCallRecentFragment", "onViewCreated: $list")
                (fragment.binding.data3 as ProgressBar).visibility = View.GONE
                fragment.adapter.submitList(list as List<CallLogItem>)
            }
        }
    }
}
