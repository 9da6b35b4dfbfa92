/*
 * Runs the favourites page: a list of favourite contacts fed by FavouriteViewModel, two separate
 * empty views, and a popup menu. onResume starts LoadFavouritesTask when contact permissions are
 * held; otherwise it inflates or shows the permission stub. While the view is at least STARTED,
 * each favouriteList value either sends a non-empty ContactsSuccess to the adapter or shows the
 * no-favourites layout. Each empty path hides the other empty view, so at most one of them is
 * visible. Search text is only written to viewModel.query.
 */
package app.dialer.ui

import app.dialer.adapters.MixedListAdapter
import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel
import app.databinding.FavoriteBinding
import kotlinx.coroutines.launch
import listeners.SearchController
import app.support.MultiTypeHolder
import app.contacts2.CallUtils.contactPermissions
import app.calls.jobs.ContactsSuccess
import app.calls.jobs.LoadFavouritesTask
import androidx.lifecycle.viewModelScope

class FavoriteFragment : HiltFragmentBaseC(), SearchController {

    private val binding: FavoriteBinding by lazy { FavoriteBinding.inflate(layoutInflater) }

    val viewModel: FavouriteViewModel by viewModels()
    /**
     * Set once the stub inflates. A ViewStub can inflate only once, so later calls just make it
     * visible.
     */
    @JvmField var emptyStub: View? = null
    private lateinit var favouriteAdapter: MixedListAdapter
    lateinit var permissionHelper: MultiTypeHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        Log.e("NewFavoriteFragment", "onResume: ")
        // Handle permissions
        if (MultiTypeHolder.hasPermissions(requireActivity(), contactPermissions)) {
                // Launched in the view model's scope rather than the view's, so the load continues
                // if the view goes away and ends only when the view model is cleared.
                viewModel.viewModelScope.launch { LoadFavouritesTask(viewModel).invoke() }
        } else {
            // Without permissions no load is started, and the stub takes the place of the list.
            showEmptyStateLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissionHelper = MultiTypeHolder(this)
        // Setup RecyclerView & Adapter
        favouriteAdapter = MixedListAdapter(
            context = requireContext(),
            homeClickHandler = HomeClickHandler(this, 1)
        )

        binding.rvFavourite.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFavourite.adapter = favouriteAdapter
        // setPadding takes pixels, so this adds 250 px of bottom space. With clipToPadding false,
        // rows still draw through that strip, and the last row can scroll up above it.
        binding.rvFavourite.setPadding(0, 0, 0, 250)
        binding.rvFavourite.clipToPadding = false

        // Observe favourites
        viewLifecycleOwner.lifecycleScope.launch {
            // We use (viewLifecycleOwner) to tie this work to the Fragment's View.
            // When the View is destroyed, this scope is cancelled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any value that is not a non-empty ContactsSuccess reaches the else branch, so an
                // empty success shows the same no-favourites message as every other state.
                viewModel.favouriteList.collect { list ->
                    if (list is ContactsSuccess && list.contacts.isNotEmpty()) {
                        binding.layoutEmpty.visibility = View.GONE
                        binding.rvFavourite.visibility = View.VISIBLE
                        binding.emptyStateStub.visibility = View.GONE
                        favouriteAdapter.submitList(list.contacts)
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                        binding.rvFavourite.visibility = View.GONE
                        showEmptyState(
                            iconRes = R.drawable.no_favourite,
                            titleRes = R.string.no_favourite,
                            subtitleRes = R.string.tap_the_star_icon_to_add_a_contact
                        )
                    }
                }
            }
        }
    }

    // ✅ Reusable empty state function
    private fun showEmptyState(
        iconRes: Int,
        titleRes: Int,
        subtitleRes: Int
    ) {
        binding.ivEmpty.setImageResource(iconRes)
        binding.tvEmptyTitle.text = requireContext().getString(titleRes)
        binding.tvEmptySubtitle.text = requireContext().getString(subtitleRes)

        // Show only empty layout
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.rvFavourite.visibility = View.GONE
        // The permission stub is hidden, so only the no-favourites layout shows.
        binding.emptyStateStub.visibility = View.GONE
    }
    /**
     * Show/hide empty views when there’s no data.
     */
    private fun showEmptyStateLayout() {
        // The listener records the inflated view while inflate() runs, so later calls take the
        // visibility branch.
        if (emptyStub == null) {
            binding.emptyStateStub.setOnInflateListener { _, v ->
                emptyStub = v
            }
            binding.emptyStateStub.inflate()
        } else {
            binding.emptyStateStub.visibility = View.VISIBLE
        }

        // The list and the no-favourites layout are hidden, leaving only the permission stub.
        binding.layoutEmpty.visibility = View.GONE
        binding.rvFavourite.visibility = View.GONE
    }

    override fun showPopupMenu(anchorView: ImageView) {
        // Inflate your popup menu layout (you already have it)
        val popupView = layoutInflater.inflate(R.layout.popup_recent_menu, null, false)

        // Bind views; every view of the layout is required
        val tvSortBy = popupView.findViewById<TextView>(R.id.tvSort)
            ?: throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvSort)))
        val tvSettings = popupView.findViewById<TextView>(R.id.tvSettings)
            ?: throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvSettings)))

        // Create popup window
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // Hides the status and navigation bars; with this behaviour a swipe shows them briefly
            // without ending the hidden state.
            val controller = ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
            controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller?.hide(WindowInsetsCompat.Type.systemBars())

            // The blur needs RenderEffect (API 31 and up); older devices get only the dim.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Create a blur effect
                val blurEffect = RenderEffect.createBlurEffect(5f, 5f, Shader.TileMode.CLAMP)
                // Apply the blur effect on activity window view.
                requireActivity().window.decorView.setRenderEffect(blurEffect)
            }

            setOnDismissListener {
                // This code will be executed when popupWindow is dismissed.

                val controller = ViewCompat.getWindowInsetsController(
                    requireActivity().window.decorView
                )
                // On dismiss, status bar icons are set to the light variant, the bars are shown
                // again and the blur is removed.
                controller?.isAppearanceLightStatusBars = false
                controller?.show(WindowInsetsCompat.Type.systemBars())

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Clear the blur effect from the activity.
                    requireActivity().window.decorView.setRenderEffect(null)
                }
            }
        }

        IntRange(4, 5)

        // Show below the settings icon
        // Being focusable, the popup is dismissed by a touch outside of it.
        popupWindow.showAsDropDown(anchorView)


        // Read only after showAsDropDown, because the popup's root has WindowManager.LayoutParams
        // only once it has been added to the window.
        val container: View = popupWindow.contentView.parent as View // This is the root of the popup

        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = container.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.3f // Dim only 0.3 behind popup
        // The dim flag and amount apply to the shown popup only through updateViewLayout.
        wm.updateViewLayout(container, layoutParams)

        // ---------------- Click Listeners ----------------
        tvSortBy.setOnClickListener(PopupItemClickListener(this, popupWindow, 0))

        // Settings
        tvSettings.setOnClickListener(PopupItemClickListener(this, popupWindow, 1))
    }


    override fun search(query: String) {
        // The view model's query state is updated; the list follows through favouriteList.
        viewModel.query.value = query
    }

}
