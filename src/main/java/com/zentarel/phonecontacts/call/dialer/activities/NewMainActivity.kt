/*
 * Runs the main dialer screen: a pager of three fragment tabs with a bottom navigation bar, a
 * search field and ad and update handling. onCreate restores the saved page, asks for ad consent
 * when ads are not yet initialised and the device is online, then wires up the pager and listeners
 * and checks for a flexible Play update. The searchOpen flag is shared by openSearch, closeSearch
 * and the back callback. Queries go to the fragment that onFragmentSelected last stored in
 * searchFragment. Pause, resume, destroy and save each handle their own part: the ad timer and
 * views, the update listener, and the current page.
 */
package com.zentarel.phonecontacts.call.dialer.activities

import app.ads3.AdManager
import app.ads3.AdsManager
import app.ads3.ConsentManager
import app.dialer.ui.BaseMainFragment
import app.databinding.MainBinding
import app.dialer.ui.CallLogFragment
import app.dialer.ui.ContactFragment
import app.dialer.ui.FavoriteFragment
import listeners.MainCommunicator
import listeners.SearchController
import listeners.SearchListener
import listeners.MainActivityListener
import android.content.Intent
import android.provider.ContactsContract
import pager.PageChangeCallback
import tasks.ActivityTask
import app.dialer.ActivityHolder
import app.dialer.AdsInitContinuation
import app.dialer.InterstitialTimer
import app.dialer.MainClickListener
import app.dialer.MainPagerAdapter
import app.dialer.NewMainActivityHiltBase
import app.dialer.NewMainActivityListener
import app.dialer.SearchTextWatcher
import app.dialer.ViewClickDispatcher
import app.contacts2.CallUtils
import app.callbacks.CallbackLambda

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat

import com.zentarel.phonecontacts.call.dialer.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import java.util.concurrent.atomic.AtomicBoolean

class NewMainActivity : NewMainActivityHiltBase(), MainCommunicator {
    val binding by lazy { MainBinding.inflate(layoutInflater) }
    var searchListener: SearchListener? = null
    private var currentFragment: SearchController? = null
    /**
     * Page index restored in onCreate and written back in onSaveInstanceState under
     * "scroll_position". It defaults to 1, the middle of the three tabs.
     */
    var scrollPosition = 1
    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField var searchOpen = false
    private var consentForm: ConsentManager? = null
    /**
     * Stays null while ad-free is active, so the safe call in onPause does nothing then.
     */
    @JvmField var timer: InterstitialTimer? = null
    private var currentStatus = 0
    @JvmField
    var searchFragment: SearchController? = null
    override fun onFragmentSelected(fragment: BaseMainFragment) {
        // ViewPager2 tags its fragments with "f" followed by the item id
        val tag = "f" + binding.viewPager.currentItem
        // A fragment is kept only if it is the one shown at the pager's current item, so a
        // callback from an off-screen page cannot take over search.
        if (supportFragmentManager.findFragmentByTag(tag) == fragment) {
            if (fragment is SearchController) {
                searchFragment = fragment
            }
        }
    }

    fun openSearch() {
        // The guard makes repeated calls harmless: focus, cursor and icon are set only on the
        // closed-to-open change.
        if (!searchOpen) {
            searchOpen = true

            val searchView = binding.searchView
            searchView.isFocusableInTouchMode = true
            searchView.requestFocus()
            // Puts the cursor after any text already in the field, e.g. after the 3rd character of
            // "abc".
            searchView.setSelection(searchView.text.length)
            CallUtils.showKeyboard(this, searchView)

            val submitBtn = binding.ivSearchMore
            CallUtils.crossfadeImage(submitBtn, R.drawable.ic_close)
        }
    }

    fun closeSearch(clearSearch: Boolean) {
         // No guard here, so closing an already closed search still clears the text and hides the
         // keyboard.
         searchOpen = false
        val searchView = binding.searchView
        searchView.setText("")
        searchView.clearFocus()
        searchView.isFocusableInTouchMode = false
        CallUtils.hideKeyboard(this, searchView)

        // Only with clearSearch does the stored fragment get an empty query, which resets its
        // results. Otherwise the fragment keeps its last results.
        if (clearSearch) {
            searchFragment?.search("")
        }

        val submitBtn = binding.ivSearchMore
        CallUtils.crossfadeImage(submitBtn, R.drawable.ic_search)
    }

    val started = AtomicBoolean(false)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is set before the content view is attached.
        CallUtils.run { setEdgeToEdge() }
        setContentView(binding.root)
        Log.e("NewMainActivity", "onCreate: ")
        currentStatus = 0
        if (savedInstanceState != null) scrollPosition =
            savedInstanceState.getInt("scroll_position")
        // Consent is asked for only while the ads SDK is not initialised. No active network gives
        // null capabilities, which counts as offline, and then no consent form is created.
        if (!AdsManager.adInitialized) {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities =
                activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = networkCapabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) ?: false

            if (isConnected) {
                Log.d("NewMainActivity", "requestConsent: ")

                val presenter = ConsentManager.getInstance(applicationContext)
                // Stored so the googleMobileAdsConsentManager getter can return it later.
                consentForm = presenter
                presenter.gatherConsent(this, NewMainActivityListener(this, 2))
            }


        }
        setupViewPagerPageChangeCallback()
        setupListeners()

        // The listener is registered before update info is requested, so install events from a
        // started flow reach installStateListener.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registers to receive installation events.
        appUpdateManager.registerListener(installStateListener)
        // Creates a request to get info about the availability of an update.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            }
        }
        // Kept in the field so onDestroy can unregister the same listener.
        this.appUpdateManager = appUpdateManager
        if (!CallUtils.isAdFreeActive()) {
            timer = InterstitialTimer(this)
        }

        // Back closes an open search first and clears its results. It only finishes the activity
        // when search is already closed, at the end of the back sequence (CallbackLambda 12).
        onBackPressedDispatcher.addCallback {
            if (searchOpen) closeSearch(true) else CallbackLambda(this@NewMainActivity, 12).invoke(null)
        }
    }

    private fun setupViewPagerPageChangeCallback() {
        Log.e("NewMainActivity", "setupViewPagerPageChangeCallback: ")
        val pagerAdapter = MainPagerAdapter(this@NewMainActivity)
        binding.viewPager.adapter = pagerAdapter

        // Swiping is off, so pages change only through code.
        binding.viewPager.isUserInputEnabled = false
        Log.e("NewMainActivity", "setupViewPagerPageChangeCallback: $scrollPosition")
        // Jumps straight to the restored page without animating through the pages in between.
        binding.viewPager.setCurrentItem(scrollPosition, false)
        binding.bottomNav.menu.getItem(1).isChecked = true
        binding.viewPager.post(ActivityTask(this, 9))

        val pageChangeCallback = PageChangeCallback(this, 1)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupListeners() {
        binding.bottomNav.setOnItemSelectedListener(
            NewMainActivityListener(
                this,
                0
            )
        )
        with(binding) {
            sopSettings.setOnClickListener(
                MainClickListener(
                    this@NewMainActivity,
                    0
                )
            )
            searchView.setOnClickListener(
                MainClickListener(
                    this@NewMainActivity,
                    1
                )
            )
            searchView.addTextChangedListener(SearchTextWatcher(this@NewMainActivity, 3))
            ivSearchMore.setOnClickListener(ViewClickDispatcher(1, this@NewMainActivity, this))
            sopBack.setOnClickListener(MainClickListener(this@NewMainActivity, 2))
        }
    }

    /**
     * Property initialisers run when the object is built, so this exists before onCreate registers
     * it.
     */
    private val installStateListener = ActivityHolder(this)
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        // Pairs with resumeAdView("default") in onResume.
        AdManager.pauseAdView("default")
    }

    // Clean up when the activity is destroyed
    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips this when onCreate never got as far as creating the update manager.
        appUpdateManager?.unregisterListener(installStateListener)
    }

    companion object {
        /** Static field that R8 left as a read in MainClickListener; nothing sets it. */
        @JvmField
        val flag = false

        fun showSnackBar(activity: NewMainActivity) {
            // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its action is
            // used.
            val snackBar = Snackbar.make(
                activity.findViewById<View>(android.R.id.content), "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
            )
            snackBar.setAction("Install", MainClickListener(activity, 3))
            snackBar.setActionTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorSecondary
                )
            )
            snackBar.show()
        }

        private var consentChecked = false

        /** Set once the rating dialog was offered in this process (CallbackLambda 12). */
        @JvmField
        var ratingDialogShown = false
    }

    /** Set by the shown fragment (BaseMainFragment) for the back-press handling. */
    var listener: MainActivityListener? = null

    /** Back presses counted on the main screen before it exits (CallbackLambda 12). */
    var tabIndex = 0

    /** The consent manager of this screen (set in onCreate while ads are not initialised). */
    val googleMobileAdsConsentManager: ConsentManager
        get() = consentForm!!

    /** The add-contact button of the contacts page opens the system's new-contact editor. */
    override fun onFabButtonClicked() {
        startActivity(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI))
    }

    /** Starts the ads SDK (on the caller's dispatcher), then shows the screen's ads on the main thread. */
    suspend fun initializeMobileAds() {
        AdsInitContinuation(this).run()
    }

    override fun onResume() {
        super.onResume()
        // Any exception from showing or resuming the banner is logged, so onResume continues
        // normally.
        try {
            val bannerViewGroup = binding.bannerContainer
            AdsManager.showBanner(this, "default", bannerViewGroup)
            AdManager.resumeAdView("default")
        } catch (e: Exception) {
            Log.e("NewMainActivity", "onResume: " + e.message)
        }
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.e("NewMainActivity", "onSaveInstanceState: $scrollPosition")
        // Same key that onCreate reads back from the restored bundle.
        outState.putInt("scroll_position", scrollPosition)
    }

    /**
     * A new set of three fragments is made for each activity instance, in the order contacts, call
     * log, favourites.
     */
    val fragments: List<BaseMainFragment> = listOf(
        ContactFragment(), CallLogFragment(), FavoriteFragment()
    )
}
