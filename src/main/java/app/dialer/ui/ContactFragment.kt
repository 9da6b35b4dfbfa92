/*
 * Runs the contacts page: a list of contacts with a letter fast scroller, a touch-driven
 * multi-select mode with favourite, SMS and email actions, and a popup menu for sorting, the
 * account filter and settings. The host is taken as MainCommunicator in onAttach. Search text goes
 * only into the view model's searchQueryState. Both onResume and the permission-request callback
 * take the same split: with contact permissions they reload contacts for the account saved in
 * preferences, and without them they show an empty view. The view model's loading value does three
 * jobs: it enables touch selection, it answers onAddClick, and it stops the onResume reload.
 */
package app.dialer.ui

import app.dialer.adapters.ContactListAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.fastscroller.TextIndicatorItem
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel
import app.databinding.ContactBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.MainActivityListener
import listeners.MainCommunicator
import listeners.SearchController
import app.support.MultiTypeHolder
import app.contacts2.CallUtils
import app.contacts2.RecyclerSelectionTouchListener
import app.contacts2.SelectionCallback
import app.contacts2.CallUtils.contactPermissions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.contacts.data.EmailFetcher
import app.dialer.dialogs.AccountSelectDialog
import app.dialer.dialogs.ContactDialog
import app.flow.DispatchingCallback
import com.google.android.gms.ads.internal.overlay.n_2
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactFragment : ContactsHiltFragmentBase() , SearchController, MainActivityListener {

    /**
     * Inflated once per fragment instance on first access, so every call to onCreateView returns
     * this same root view.
     */
    val binding: ContactBinding by lazy { ContactBinding.inflate(layoutInflater) }
    /**
     * Holds the view inflated from emptyStateStub. A ViewStub can inflate only once, so after this
     * is set, later permission failures only make the stub visible again.
     */
    @JvmField var emptyStub: View? = null
    lateinit var contactAdapter: ContactListAdapter

    /**
     * Set in onAttach; reading it earlier throws, which is why communicator checks isInitialized
     * first.
     */
    private lateinit var listener: MainCommunicator

    /** The host as MainCommunicator; null before attach. */
    val communicator: MainCommunicator?
        get() = if (::listener.isInitialized) listener else null

    val viewModel: ContactListViewModel by viewModels()
    lateinit var permissionHelper: MultiTypeHolder


    /**
     * The cast throws ClassCastException when the host activity does not implement
     * MainCommunicator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement the interface
        listener = context as MainCommunicator
    }

    // Properly declared callback method
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // An empty map means the request was cancelled, so it follows the denied branch.
        val allGranted = permissions.isNotEmpty() && permissions.values.all { it }

        // For example, {READ=true, WRITE=false} fails the all() check and shows the permission
        // empty view; only a non-empty, all-true map reloads.
        if (allGranted) {
            // Missing preference keys fall back to an empty type and name, which are passed to
            // saveContact unchanged.
            val accountType: String = CallUtils.preferences
                .getString("account_type", "") ?: ""
            val accountName: String = CallUtils.preferences
                .getString("account_name", "") ?: ""

            viewModel.saveContact(accountType, accountName)
        } else {
            // Unlike the denial path in onResume, this uses the in-layout empty view, not the
            // stub.
            showEmptyState(
                iconRes = R.drawable.ic_permission,
                titleRes = R.string.permission_required,
                subtitleRes = R.string.grant_permission_contacts
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater and container arguments are not used; the view comes from the lazy binding.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.e("ContactFragment", "onResume: ")
        // Handle permissions
        if (MultiTypeHolder.hasPermissions(requireActivity(), contactPermissions)) {
                // Skips the reload while loading is true, the same value that turns on touch
                // selection, so resuming during a selection keeps the current list.
                if (!viewModel.loading.value){
                    val accountType : String = CallUtils.preferences.getString("account_type", "")!!
                    val accountName : String = CallUtils.preferences.getString("account_name", "")!!
                    viewModel.saveContact(accountType, accountName)
                }

        } else {
            if (emptyStub == null) {
                // The listener records the inflated view while inflate() runs, so emptyStub is set
                // once and later passes take the visibility branch.
                binding.emptyStateStub.setOnInflateListener { _, inflated ->
                    emptyStub = inflated

                    }
                binding.emptyStateStub.inflate()
            }else{
                binding.emptyStateStub.visibility = View.VISIBLE
            }

            // The list and the in-layout empty view are both hidden, so the permission stub is the
            // only thing showing.
            binding.rvContactList.visibility = View.GONE
            binding.layoutEmpty.visibility = View.GONE

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissionHelper = MultiTypeHolder(this)

        // Setup RecyclerView & Adapter
        binding.rvContactList.layoutManager = LinearLayoutManager(requireContext())
        // Clicks and long clicks go to ContactActionLambda with codes 2 and 3; onAddClick only
        // returns the current loading value.
        contactAdapter = ContactListAdapter(
            requireContext(),
            onItemLongClick = { contactData ->
                ContactActionLambda(this, 3).invoke(contactData)
            },
            onItemClick = { contactData ->
                ContactActionLambda(this, 2).invoke(contactData)
            },
            onAddClick = {
            viewModel.loading.value }
        )
        binding.rvContactList.adapter = contactAdapter


        binding.fastScrollerView.apply {
            // ColorStateList uses the first state row that matches the view, so the order of these
            // rows decides which colour each letter gets.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled),     // Enabled state
                        intArrayOf(-android.R.attr.state_enabled),    // Disabled state
                        intArrayOf(-android.R.attr.state_checked),    // Not selected
                        intArrayOf(android.R.attr.state_pressed)       // Selected
                    ),
                    intArrayOf(
                        requireContext().getColor(R.color.textPrimary),  // Normal (enabled, not selected)
                        requireContext().getColor(R.color.alphabetText),  // Disabled
                        Color.GREEN,        // Not selected
                        Color.BLUE              // Selected
                    )
                )
            )

            // The mapping lambda takes an adapter position and returns the indicator for it, or
            // null.
            setupWithRecyclerView(binding.rvContactList,
                ContactActionLambda(this@ContactFragment, 4) as (Int) -> TextIndicatorItem?)
        }.also {fastScrollerView ->
            binding.fastScrollerThumbView.setupWithFastScroller(fastScrollerView)
        }

        // RecyclerSelectionTouchListener asks this callback whether selection is on, which key a
        // row has and whether that key is selected. It reports each toggled id back through
        // onSelectionChanged.
        binding.rvContactList.addOnItemTouchListener(
            RecyclerSelectionTouchListener(
                binding.rvContactList,
                requireContext(),
                contactAdapter,
                object : SelectionCallback {
                // Selection by touch works while the page is in selection mode (loading).
                override fun isSelectionEnabled(): Boolean = viewModel.loading.value

                // Selection is read from the view model's contact state, not from the adapter's
                // list.
                override fun isSelected(id: String): Boolean =
                    viewModel.contactsState.value.any { it.id == id && it.isSelected }

                // Rows that are not ContactDetails, and positions past the end, give an empty key.
                override fun getKeyAt(position: Int): String =
                    (contactAdapter.currentList.getOrNull(position) as? ContactDetails)?.id ?: ""

                override fun canStartSelection(position: Int, x: Float, y: Float): Boolean = true

                override fun onSelectionChanged(id: String) {
                // indexOfFirst returns -1 when the id is no longer in the adapter's list.
                val position = contactAdapter.currentList.indexOfFirst { it is ContactDetails && it.id == id }
                // If no bound view holder exists for that position (off screen, or -1), the method
                // returns before toggleSelection, so the selection stays unchanged.
                val view = binding.rvContactList.findViewHolderForAdapterPosition(position)?.itemView ?: return
                viewModel.toggleSelection(id)
                // The icon is chosen from the state read after toggleSelection, so it should show
                // the new value.
                view.findViewById<ImageView>(R.id.ivFCustomer)?.setImageResource(
                    if (viewModel.contactsState.value.any { it.id == id && it.isSelected })
                        R.drawable.ic_select
                    else
                        R.drawable.ic_unselect
                )
                }
            })
        )

        // Collection stops below STARTED and restarts when the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeat on STARTED to collect while visible: the list, the count, the selection mode, the
            // select-all state and the search query (ContactsStartupCoroutine).
            repeatOnStarted()
        }
        binding.ivClose.setOnClickListener {
            viewModel.deselectAll()
        }
        binding.selectionIcon.setOnClickListener(CallLogClickListener(this, 1))
        // Each action runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed partway through.
        binding.multiSelectionOptionFlow.setOnItemSelectedListener { item ->
            // The selection's actions: favourites, one SMS to all, one email to all.
            viewLifecycleOwner.lifecycleScope.launch {
                when (item.itemId) {
                    R.id.selectionFavourite -> clearSelectionCoroutine()
                    R.id.selectionSms -> sendSmsCoroutine()
                    R.id.selectionEmail -> sendEmailCoroutine()
                }
            }
            // Every item returns false, so the tap is never reported back to the view as a
            // selection of that item.
            false
        }

        binding.ivMenu.setOnClickListener { v-> showPopupMenu(v as ImageView) }

        CallUtils.setDebouncedClickListener(binding.tvAddNewContact) { ContactActionLambda(this, 1).invoke(it) }

        // Setup spinner
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // The selected item view is cast to TextView on every selection and its text is
                // cleared; an item view of another type would throw here.
                val tvLabel = parent.selectedView as TextView

                // Update label
                tvLabel.text = ""   // change text
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


    }

    override fun search(query: String) {
        // Only stores the query; the list changes when the collectors started in onViewCreated
        // react to the new state.
        viewModel.searchQueryState.value = query
    }

    /** The email action: one email to the addresses of the selected contacts (EmailFetcher). */
    suspend fun sendEmailCoroutine() {
        // Ids are taken from the selection as it stands when the action runs.
        val ids = viewModel.getSelectedContacts().map { it.id }
        // EmailFetcher is run as the block on the IO dispatcher, and its result is cast to a list
        // of address strings.
        val emails = withContext(Dispatchers.IO,
            EmailFetcher(ids, viewModel.repository, null) as suspend CoroutineScope.() -> Any?) as List<String>
        processContacts(emails)
    }

    /** Opens the email apps on the given addresses; nothing opens when there is none. */
    fun processContacts(emails: List<String>) {
        if (emails.isEmpty()) return
        // The mailto: URI carries no address, while EXTRA_EMAIL puts every fetched address into
        // one message. ACTION_SENDTO limits the chooser to apps that handle mailto.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, emails.toTypedArray())
        try {
            startActivity(Intent.createChooser(intent, "Send Email..."))
        } catch (e: ActivityNotFoundException) {
            CallUtils.showToastMessage(requireContext(), getString(R.string.no_email_client_found))
        }
    }

    // Reusable empty state function
    private fun showEmptyState(
        iconRes: Int,
        titleRes: Int,
        subtitleRes: Int
    ) {
        binding.ivEmpty.setImageResource(iconRes)
        binding.tvEmptyTitle.text = requireContext().getString(titleRes)
        binding.tvEmptySubtitle.text = requireContext().getString(subtitleRes)

        // Show only empty layout
        binding.rvContactList.visibility = View.GONE
        // The fast scroller and its thumb are hidden as well, so no letter strip stays over the
        // empty view.
        binding.fastScrollerView.visibility = View.GONE
        binding.fastScrollerThumbView.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }
    companion object {
        /** showEmptyState for the fragment's collectors (Java). */
        @JvmStatic
        fun showEmptyState(fragment: ContactFragment, iconRes: Int, titleRes: Int, subtitleRes: Int) {
            // Forwards to the private instance method so Java collectors can reach it through the
            // class.
            fragment.showEmptyState(iconRes, titleRes, subtitleRes)
        }
    }

    override fun showPopupMenu(view: ImageView) {
        // Get custom layout

        val popupView = layoutInflater.inflate(R.layout.popup_menu_layout, null, false)

        // Bind views; every view of the layout is required
        val tvBlockNumber = popupView.findViewById<TextView>(R.id.tvBlockNumber)
            ?: throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvBlockNumber)))
        // A required view missing from popup_menu_layout throws before any window state
        // (edge-to-edge, blur, dim) is changed.
        val tvSetDialer = popupView.findViewById<TextView>(R.id.tvSpeedDial)
            ?: throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvSpeedDial)))
        val tvSettings = popupView.findViewById<TextView>(R.id.tvSettings)
            ?: throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvSettings)))

        // Create popup
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Make the activity edge-to-edge while the popup is shown.
        CallUtils.run { requireActivity().setEdgeToEdge() }

        // RenderEffect exists from API 31; older devices get only the dim set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Create a blur effect
            val blurEffect = RenderEffect.createBlurEffect(5f, 5f, Shader.TileMode.CLAMP)
            // Apply the blur effect on activity window view.
            requireActivity().window.decorView.setRenderEffect(blurEffect)
        }

        // Do something on popup window dismiss.
        popupWindow.setOnDismissListener {
            // This code will be executed when popupWindow is dismissed.

            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)

            // Dismissing the popup undoes both changes: the decor fits system windows again and
            // the blur is removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Clear the blur effect from the activity.
                requireActivity().window.decorView.setRenderEffect(null)
            }
        }

        // Show below the settings icon
        popupWindow.showAsDropDown(view)


        // Read only after showAsDropDown, because the content has a parent carrying the popup's
        // WindowManager.LayoutParams only once the popup is shown.
        val container: View = popupWindow.contentView.parent as View // This is the root of the popup

        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = container.layoutParams as WindowManager.LayoutParams
        // FLAG_DIM_BEHIND is added to the popup window's flags.
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.3f // Dim only 30% behind popup
        // The changed flag and dim amount take effect on the already-added popup window only
        // through updateViewLayout.
        wm.updateViewLayout(container, layoutParams)

        // ---------------- Click Listeners ----------------
        tvSetDialer.setOnClickListener {

            // Sort: the sort dialog stores sorting_type, then the list reloads.
            if (CallUtils.isDefaultDialer(requireContext())) {
                // The dialog gets a Runnable that calls viewModel.refresh().
                ContactDialog(requireContext(), n_2(Runnable { viewModel.refresh() }))
            } else {
                CallUtils.showToastMessage(requireContext(), "Please set this app as default dialer")
            }
            // The popup closes whether or not the default-dialer check passed.
            popupWindow.dismiss()
        }

        tvBlockNumber.setOnClickListener {

            // Account filter: the chosen account is stored (account_type, account_name) and the list reloads.
            if (CallUtils.isDefaultDialer(requireContext())) {
                // The currently saved account type and name are read with empty defaults and
                // handed, together with this fragment, to DispatchingCallback.
                AccountSelectDialog(requireContext(), "ContactList", DispatchingCallback(
                    CallUtils.preferences.getString("account_type", ""), CallUtils.preferences.getString("account_name", ""), this, 4))
            } else {
                CallUtils.showToastMessage(requireContext(), "Please set this app as default dialer")
            }
            popupWindow.dismiss()
        }

        tvSettings.setOnClickListener {

            startActivity(Intent(requireContext(), SettingsActivity::class.java))
            // The popup is dismissed after the settings screen is started.
            popupWindow.dismiss()
        }

    }

}
