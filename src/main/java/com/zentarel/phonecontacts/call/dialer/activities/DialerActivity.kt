/*
 * Hosts the dialer screen. It has a search field over a contacts list and a DialpadDialog bottom
 * sheet, and its views are wired in onCreate to listeners that differ only by an integer mode.
 * Calls go through placeCall, which first leaves search mode. It then places the call, asks for
 * call permissions, or asks for the default dialer role, and hands the number to PlaceCallCallback
 * in the deferred cases. The companion isSearching flag is shared state, cleared by resetSearch
 * and read by placeCall and onBackPressed. Contact data reloads on every resume once contact
 * permissions are held.
 */
package com.zentarel.phonecontacts.call.dialer.activities

import app.dialer.adapters.ContactsAdapter
import android.content.Intent
import android.os.Bundle
import android.telecom.Call
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.v_2
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel
import app.contacts2.CallUtils
import app.data2.ReminderDatabase
import app.databinding.SearchScreenBinding
import app.dialer.DialerClickListener
import app.dialer.DialerComponentActivity
import app.dialer.DialerLifecycleCollector
import app.dialer.DispatchHub
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialer.DialerNumberCallback
import dialer.PlaceCallCallback
import app.dialer.SearchTextWatcher
import app.dialer.dialogs.DialpadDialog
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.BindingFactory
import kotlinx.coroutines.launch
import app.support.MultiTypeHolder
import app.calls.jobs.LoadDialerDataTask

class DialerActivity : DialerComponentActivity() {

    val binding by lazy { BindingFactory(this, 6).invoke() as SearchScreenBinding }
    @JvmField
    var searchQuery: String = ""

    /**
     * Assigned in onCreate. placeCall reads isShowing on it directly, so it needs onCreate to have
     * run, while onStop checks isInitialized first.
     */
    lateinit var bottomSheetDialog: DialpadDialog
    val viewModel: DialerViewModel by viewModels()

    lateinit var adapter: ContactsAdapter
    lateinit var permissionHelper: MultiTypeHolder


    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity is started. Results go to DispatchHub mode 1, and placeCall
     * passes this launcher to requestDefaultDialerRole.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchHub(1) as ActivityResultCallback<ActivityResult>)


    companion object {
        /** Static field that R8 left as a read in FlowEmitter; nothing sets it. */
        @JvmField
        val flag = false

        // Lives in the companion, so every DialerActivity instance shares one value rather than
        // each keeping its own.
        @JvmField
        var isSearching = false

        @JvmStatic
        fun placeCall(activity: DialerActivity, number: String) {
            // Runs before any branch, so search mode ends even when the call itself is deferred
            // for permissions or for the role request.
            if (isSearching) {
                activity.resetSearch()
            }

            // There are three outcomes. As default dialer with permissions, the call is placed
            // now. As default dialer without permissions, the permissions are requested. Otherwise
            // the role is requested. The deferred paths pass the number in PlaceCallCallback, mode
            // 0 or 1.
            if (CallUtils.isDefaultDialerApp(activity)) {
                val permissionManager = CallUtils.callPermissions
                if (activity.permissionHelper.hasPermissions(activity, permissionManager)) {
                    CallUtils.placeCall(activity, number)
                    // The dialpad is closed only on the direct-call path; deferred paths leave it
                    // open.
                    if (activity.bottomSheetDialog.isShowing) {
                        activity.bottomSheetDialog.dismiss()
                    }
                } else {
                    activity.permissionHelper.requestPermissions(
                        permissionManager,
                        PlaceCallCallback(activity, number, 0)
                    )
                }
            } else {
                CallUtils.requestDefaultDialerRole(
                    activity,
                    activity.permissionLauncher,
                    PlaceCallCallback(activity, number, 1)
                )
            }
        }

    }

    /**
     * Restores the non-search layout, with topFlow shown and bottomFlow hidden. Emptying the text
     * also notifies the SearchTextWatcher added in onCreate. Turning off focus in touch mode stops
     * a tap from focusing the field again.
     */
    fun resetSearch() {
        binding.topFlow.visibility = View.VISIBLE
        binding.bottomFlow.visibility = View.GONE
        isSearching = false
        binding.searchEditText.apply {
            setText("")
            clearFocus()
            isFocusableInTouchMode = false
            CallUtils.hideKeyboard(this@DialerActivity, this)
        }

    }

    override fun onBackPressed() {
        if (isSearching) resetSearch()
        else {
            // Return to the ongoing call screen instead of leaving
            if ((applicationContext as MyApplication).currentCall != null && (applicationContext as MyApplication).currentCall?.state != Call.STATE_DISCONNECTED) {
                Log.d("DialerActivity", "onBackPressed: ${(applicationContext as MyApplication).currentCall?.state}")
                val intent = Intent(this, CallScreenActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                intent.putExtra("fromNotification", true)
                startActivity(intent)
            } else
                super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        permissionHelper = MultiTypeHolder(this)
        adapter = ContactsAdapter(this)
        // Launched in lifecycleScope, so the collector is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            DialerLifecycleCollector(this@DialerActivity).run()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The same callback class serves two sources, mode 1 for account selection from the list
        // and mode 0 for the dialpad dialog.
        adapter.accountSelectCallback = DialerNumberCallback(this,1)
        // The dialog shares this activity's viewModel instance rather than getting its own.
        bottomSheetDialog = DialpadDialog(
            this, viewModel, ReminderDatabase(this, 27),
            DialerNumberCallback(this,0)
        )
        // Each view below gets a DialerClickListener with its own mode, 0 to 6, so handling is
        // chosen by that number.
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(this,0))
        binding.addButton.setOnClickListener(DialerClickListener(this,0))

        binding.searchIcon.setOnClickListener(DialerClickListener(this,1))

        binding.titleText.setOnClickListener(DialerClickListener(this,2))

        binding.subtitleText.setOnClickListener(DialerClickListener(this,3))
        binding.countText.setOnClickListener(DialerClickListener(this,4))
        binding.clearIcon.setOnClickListener(DialerClickListener(this,5))

        binding.backIcon.setOnClickListener(DialerClickListener(this,6))

        binding.recyclerView.addOnScrollListener(v_2(this, 1))

    }
    override fun onResume() {
        super.onResume()
        // Without contact permissions nothing loads. Because the check repeats on each resume,
        // data loads once the permission has been granted and the activity resumes.
        if (permissionHelper.hasPermissions(this, CallUtils.contactPermissions)) {
            // Launched in viewModelScope, so the load is not tied to this activity instance and
            // carries on across configuration changes.
            viewModel.viewModelScope.launch {
                LoadDialerDataTask(viewModel)()
            }

        }
    }


    override fun onStop() {
        super.onStop()
        // The isInitialized check avoids an exception from reading the lateinit property if it was
        // never assigned.
        if (::bottomSheetDialog.isInitialized && bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }
}
