/*
 * Shows the call log with a row of tabs that filter it by call type. onResume checks the default
 * dialer role and then the call log and contact permissions. With both, it reloads through
 * clearLog; otherwise it records what is missing and posts DenyRunnable. onViewCreated wires the
 * tab adapter to CallLogActions kind 7 and the list adapter to CallLogActions kind 6. It then
 * collects viewModel.callLogs to switch between progress, list and empty states, inserting ad
 * rows. Callbacks that use the lateinit adapters or permissionHelper need onViewCreated to have
 * run first.
 */
package app.dialer.ui

import app.dialer.adapters.LanguageTabAdapter
import app.dialer.adapters.RecentCallsAdapter
import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.viewModels
import app.calls.jobs.LogsSuccess
import app.calls.jobs.SearchResult
import app.calls.jobs.UnloadedResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.TabItem
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import app.databinding.CallTabBinding
import app.dialer.DispatchHub
import app.dialer.DismissDialogClickListener
import dialogs.FragmentDialogClickListener
import app.support.MultiTypeHolder
import app.support.PulseBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listeners.SearchController
import tasks.DenyRunnable
import app.contacts2.CallUtils
import app.wrapper.MultiWrapper
import app.ads3.AdsManager
import app.dialer.adapters.SharedInstance

class CallLogFragment : HiltFragmentBaseB(), SearchController {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns this
     * same root on each call.
     */
    val viewBinding: CallTabBinding by lazy { CallTabBinding.inflate(layoutInflater) }

    val viewModel: CallLogViewModel by viewModels()

    lateinit var adapter: RecentCallsAdapter
    lateinit var tabAdapter: LanguageTabAdapter
    lateinit var permissionHelper: MultiTypeHolder
    lateinit var actionStubBinding: com.google.android.gms.ads.internal.overlay.n_2

    lateinit var defaultDialerBinding: PulseBinding

    /**
     * What handleNoPermission last found missing (1 permissions, 2 the default dialer role);
     * DenyRunnable kind 21 shows the matching prompt.
     */
    var noPermissionState = 0
    /**
     * Registered as a property initializer, so it exists before the fragment is created; results
     * go to DispatchHub(8). CallLogActions kinds 1 and 6 hand this launcher to
     * requestDefaultDialerRole.
     */
    val defaultDialerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchHub(8) as ActivityResultCallback<ActivityResult>)

    /**
     * List positions match the filter mapping in CallLogActions: 0 All, 1 Outgoing, 2 Incoming, 3
     * Missed and 4 Rejected. All starts selected.
     */
    val tabItems by lazy {
        listOf(
            TabItem("All", true),
            TabItem("Outgoing", false),
            TabItem("Incoming", false),
            TabItem("Missed", false),
            TabItem("Rejected", false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate: ", )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }


    /**
     * The role is checked first, so without it the state is 2 even when permissions are also
     * missing. With the role but without the permissions the state stays 1. With both, the log
     * reloads and no prompt is posted.
     */
    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ", )
        val context = requireContext()
        val telecommManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        var index =1

        if (telecommManager.defaultDialerPackage != context.packageName) {
            index = 2
        } else if (MultiTypeHolder.hasPermissions(
                requireActivity(),
                CallUtils.callLogAndContactPermissions
            )
        ) {
            Log.e(TAG, "checkPermission: resettttt")
            viewModel.clearLog()
            return
        }
        handleNoPermission(index)
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        Log.e(TAG, "onViewCreated: ")

        // Initialize helpers
        permissionHelper = MultiTypeHolder(this)

        // Setup tabs
        tabAdapter = LanguageTabAdapter(CallLogActions(this, 7))
        viewBinding.tabs.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }
        tabAdapter.submitList(tabItems)


        // Setup list
        adapter = RecentCallsAdapter(
            requireContext(),
            MultiWrapper(this, 13),
            CallLogActions(this, 6)
        )
        viewBinding.recentList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CallLogFragment.adapter
            // The 300 pixel bottom padding, with clipToPadding off, lets the last rows scroll up
            // past the bottom edge while rows still draw inside the padding.
            setPadding(0, 0, 0, 300)
            clipToPadding = false
        }


        // Observe logs flow
        lifecycleScope.launch {
            viewModel.callLogs.collect(object : FlowCollector<SearchResult> {
                override suspend fun emit(value: SearchResult) {
                    when (value) {
                        is UnloadedResult -> {
                            // The spinner appears only when the list is empty, so a reload over
                            // existing rows keeps them in view.
                            if (adapter.itemCount == 0) viewBinding.progress.visibility = View.VISIBLE
                        }
                        is LogsSuccess -> {
                            viewBinding.progress.visibility = View.GONE
                            viewBinding.recentList.visibility = View.VISIBLE
                            viewBinding.emptyLayout.visibility = View.GONE
                            // Permissions are held again: the prompts of DenyRunnable go.
                            viewBinding.permissionStub.visibility = View.GONE
                            viewBinding.defaultDialerStub.visibility = View.GONE
                            // Example with a recentAdPosition of 3 and logs L0 to L6: the rows are
                            // L0 L1 L2 ad L3 L4 L5 ad L6. A recentAdPosition of 0 makes the modulo
                            // throw ArithmeticException once there is a second log.
                            if (value.logs.isNotEmpty()) {
                                viewBinding.recentList.visibility = View.VISIBLE
                                viewBinding.recentsView.visibility = View.VISIBLE

                                viewBinding.emptyLayout.visibility = View.GONE
                                // A native ad row goes in front of every recentAdPosition-th log, never the first one.
                                adapter.submitList((value.logs as List<Any>).flatMapIndexed { index, item -> if (index > 0 && index % AdsManager.loadAdsResponse().recentAdPosition == 0) listOf(SharedInstance.INSTANCE, item) else listOf(item) })
                            } else {
                                // An empty successful load shows the empty state, and showState
                                // also hides the list and the spinner.
                                showState(
                                    R.drawable.ic_no_call,
                                    R.string.no_call_log,
                                    R.string.your_call_log_is_empty
                                )
                            }
                        }
                        else -> {
                            // For any other result, rows already shown stay in place, and the
                            // empty state appears only if the list holds nothing.
                            viewBinding.progress.visibility = View.GONE
                            if (adapter.itemCount == 0) {
                                showState(
                                    R.drawable.ic_no_call,
                                    R.string.no_call_log,
                                    R.string.your_call_log_is_empty
                                )
                            }
                        }
                    }
                }
            })
        }

    }


    /**
     * Builds the overflow menu and throws NullPointerException, naming the resource, if any of the
     * three rows is missing.
     */
    override fun showPopupMenu(anchor: ImageView) {
        val popupView = layoutInflater.inflate(R.layout.menu_popup, null, false)

        // Bind menu items
        val blockedItem = popupView.findViewById<TextView>(R.id.blocked_numbers)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.blocked_numbers))
            )
        val clearItem = popupView.findViewById<TextView>(R.id.menu_clear_history)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.menu_clear_history))
            )
        val settingsItem = popupView.findViewById<TextView>(R.id.menu_settings)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.menu_settings))
            )

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)


        // The blur is applied only on Android 12 and later, and the dismiss listener clears it
        // under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurEffect =
                RenderEffect.createBlurEffect(2f, 2f, Shader.TileMode.CLAMP)
            requireActivity().window.decorView.setRenderEffect(blurEffect)
        }
        popupWindow.setOnDismissListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requireActivity().window.decorView.setRenderEffect(null)
            }
        }

        popupWindow.showAsDropDown(anchor)

        // Dim background
        (popupWindow.contentView.parent as View).run {
            val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val p = layoutParams as WindowManager.LayoutParams
            p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            p.dimAmount = 0.3f // subtle dim
            wm.updateViewLayout(this, p)
        }

        // Indexes: 2 opens blocked numbers, 1 settings, 0 speed dial.
        blockedItem.setOnClickListener(PopupMenuClickListener(this, popupWindow, 2))
        settingsItem.setOnClickListener(PopupMenuClickListener(this, popupWindow, 1))
        clearItem.setOnClickListener(PopupMenuClickListener(this, popupWindow, 0))

    }

    /**
     * The tabs stay visible in the empty state so the user can still switch filters.
     */
    fun showState(icon: Int, title: Int, message: Int) = with(viewBinding) {
        emptyIcon.setImageResource(icon)
        emptyTitle.text = requireContext().getString(title)
        emptySubtitle.text = requireContext().getString(message)
        recentList.visibility = View.GONE
        recentsView.visibility = View.GONE
        progress.visibility = View.GONE
        emptyLayout.visibility = View.VISIBLE
        tabs.visibility = View.VISIBLE
    }


    /**
     * The state is stored before posting because DenyRunnable kind 21 reads noPermissionState when
     * it runs. Posting to recentList runs it later on that view's thread.
     */
    fun handleNoPermission(state: Int) {
        Log.e(TAG, "handleNoPermission: $state")
        noPermissionState = state
        viewBinding.recentList.post(DenyRunnable(this, 21))
    }

    override fun search(query: String) {
        // Whitespace is trimmed, so " 123 " searches for "123".
        viewModel.searchText.value = query.trim()
    }

    companion object {
        @JvmStatic
        fun showDefaultDialerPrompt(fragment: CallLogFragment) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
            builder.setMessage(
                fragment.getString(R.string.default_dialer_prompt_title))
            builder.setPositiveButton(
                fragment.getString(R.string.default_dialer_prompt_button),
                FragmentDialogClickListener(fragment, 10)
            )
            builder.setNegativeButton(
                fragment.getString(R.string.cancel), DismissDialogClickListener(11)
            )
            builder.show()
        }

        private const val TAG = "CallLogFragment"

    }
}
