/*
 * Decides whether and how to show banner, medium-rectangle, native, interstitial and app open ads,
 * reading its settings each time from an ad configuration stored as JSON in sharedPreferences.
 * Each show or preload method first checks that configuration's adsStatus flag and a validated
 * network connection; when either fails it hides or clears the container, or reports completion
 * through the AppOpenAdHolder. Banner views and native ads are cached in AdManager maps under a
 * key the caller supplies, so a later call with the same key reattaches the cached object instead
 * of making a new request. Loads finish asynchronously in callback classes such as
 * InterstitialLoadCallback, NativeAdLoadCallback and AdListenerWrapper, which receive the
 * container, dialog or key they need. sharedPreferences must be assigned before any method here
 * runs, or the first lateinit read throws.
 */
package app.ads3

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads2.AdListenerWrapper
import app.dialer.AppBaseApplication
import app.dialer.DispatchHub
import app.dialer.LocalizedBaseActivity
import app.dialer.dialogs.ContactDialog
import support.FullScreenNativeBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.gson.Gson
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.jvm.internal.Ref
import listeners.FetchCompleteListener
import nativeads.PreloadNativeAdHandler

object AdsManager {
    /**
     * Read by loadAdsResponse on every ad decision; it has no default and must be set before any
     * ad method is called.
     */
    lateinit var sharedPreferences: SharedPreferences
    @JvmField
    var appOpenAdShown = false
    @JvmField
    var adLoadingFlag = false

    @JvmField
    var adInitialized = false
    @JvmField
    var adsLoaded = false
    @JvmField
    var loadAttempts = 0

    @JvmField
    var retryCount = 0

    /**
     * Compared with the configured adsClick in showBackInterstitial. Starting at 4 means that when
     * adsClick is 4 or lower, the first back navigation is already eligible for an interstitial.
     */
    @JvmField
    var adClickCount = 4

    /** Set while a full-screen ad is showing; onStart shows no app open ad then. */
    @JvmField
    var adsChecked = false

    /** Interstitial loads started in this session, checked against interPrSession. */
    @JvmField
    var interstitialCount = 0

    /** Set once the main screen has run its ad setup (ShowAdsCoroutine). */
    @JvmField
    var mainScreenOpened = false

    @JvmStatic
    fun loadAdsResponse(): AdsResponse {
        val json = sharedPreferences.getString("adsDataV2", null)
            ?: return AdsResponse()
        val gson = Gson()
        return gson.fromJson(json, AdsResponse::class.java)
    }

    @JvmStatic
    fun fetchRemoteData(context: Context, callback: AppOpenAdHolder) {
        Log.d("AdsManager2", "fetchData: ")
        val remoteConfig =
            FirebaseRemoteConfig.getInstance()

        val firebaseRemoteSettings = FirebaseRemoteConfigSettings.Builder()
        val defaultInterval = FirebaseRemoteConfig.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        firebaseRemoteSettings.setMinimumFetchIntervalInSeconds(defaultInterval)

        val configSettings = firebaseRemoteSettings.build()

        // The returned task is not waited on, so the fetch below starts straight away.
        remoteConfig.setConfigSettingsAsync(configSettings)

        Log.d("AdsManager2", "fetchData start: ")

        // Fetch, then activation; the listener holding callback is attached to the end of the chain.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(FetchCompleteListener(8, remoteConfig, callback))
    }

    @JvmStatic
    fun logAppOpenAdShown(appOpenAdShown: Boolean) {
        Log.d("GAds", "isAppOpenAdShown: $appOpenAdShown")
    }


    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }


    @JvmStatic
    fun showBanner(context: Context, uniqueKey: String, container: FrameLayout) {
        if (!loadAdsResponse().adsStatus || loadAdsResponse().googleBanner.isEmpty() || !isNetworkAvailable(
                context
            )
        ) {
            Log.d("AdsManager2", "showBanner something went wrong: ")
            // Unlike showRectangleBanner, which only empties its container, the banner slot is
            // collapsed entirely.
            container.visibility = View.GONE
            return
        }

        val adList = AdManager.interstitialAd
        val ads = loadAdsResponse()

        val adView = AdManager.adViewsByKey[uniqueKey] as AdView?
        Log.d("GAds2", "loadHomeBanner: $adView $uniqueKey")
        if (adView == null) {
            // Shared with the listener, which clears it after the first load
            val adInfo = Ref.BooleanRef()
            // Shared by reference with AdListenerWrapper, so the listener can read and change the
            // same flag after this method has returned.
            adInfo.element = true
            val adView = AdView(context)


            val inflater = LayoutInflater.from(context)
            // The placeholder layout fills the container while the request is running.
            val bannerView = inflater.inflate(R.layout.dotted_google_banner, container, false)
            container.removeAllViews()
            container.addView(bannerView)
            adView.adUnitId = ads.googleBanner
            val adBuilder = AdRequest.Builder().build()

            val displayMetrics = context.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels
            val density = displayMetrics.density
            // Width in dp. For example, 1080 px at density 2.625 gives 411.
            val adWidth = (widthPixels / density).toInt()


            val appContext: Context =
                if (context.applicationContext != null) context.applicationContext else context
            val resources: Resources? = appContext.resources
            val screenMetrics: DisplayMetrics? = resources?.displayMetrics
            val orientation: Configuration? = resources?.configuration
            // Screen height in dp, or -1 when the resources or metrics are unavailable; -1 leads
            // to AdSize.INVALID below.
            val screenHeightDp = if (resources != null && screenMetrics != null && orientation != null) {
                Math.round(screenMetrics.heightPixels / screenMetrics.density)
            } else -1
            val adSize: AdSize
            adSize = if (screenHeightDp == -1) {
                AdSize.INVALID
            } else {
                // The banner may take at most 15% of the screen height and never more than 90 dp.
                // For an 891 dp screen, 133.65 rounds to 134, and the cap leaves 90.
                val maxHeight = Math.min(90, Math.round(screenHeightDp.toFloat() * 0.15f))
                // Height tiers by width. With 411 dp the last branch applies: 50 × 411 / 320 =
                // 64.2, which rounds to 64.
                val adHeight: Int = if (adWidth > 655) {
                    Math.round(90.0f * (adWidth / 728.0f))
                } else if (adWidth > 632) {
                    81
                } else if (adWidth > 526) {
                    Math.round(60.0f * (adWidth / 468.0f))
                } else if (adWidth > 432) {
                    68
                } else {
                    Math.round(50.0f * (adWidth / 320.0f))
                }
                // The result is clamped between 50 and maxHeight. In the example, min(64, 90) = 64
                // and max(64, 50) = 64, giving AdSize(411, 64).
                val finalHeight = Math.max(Math.min(adHeight, maxHeight), 50)
                AdSize(adWidth, finalHeight)
            }

            adView.setAdSize(adSize)
            adView.loadAd(adBuilder)

            // Cached right after loadAd, so a call with the same key while the load is still
            // running reattaches this view instead of starting another request.
            AdManager.adViewsByKey[uniqueKey] = adView
            adView.adListener =
                AdListenerWrapper(adInfo, container, adView, 1)


        } else {
            AdManager.attachAdView(container, adView)
        }
    }


    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, adId: String, appOpenAdHolder: AppOpenAdHolder) {
        if (!loadAdsResponse().adsStatus || adId.isEmpty() || !isNetworkAvailable(activity)) {
            appOpenAdHolder.onAdFinished()
        } else {
            // Stored so that the load and show callbacks can report completion to the caller
            // later.
            AdManager.appOpenAd = appOpenAdHolder


            val dialog = Dialog(activity)
            val binding = activity.layoutInflater.inflate(R.layout.dotted_ad_screen, null, false)

            dialog.setContentView(binding as FrameLayout)
            // Both settings stop the user from dismissing the loading screen. Closing it is left
            // to InterstitialLoadCallback, which receives the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val adBuilder = AdRequest.Builder().build()

            InterstitialAd.load(activity, adId, adBuilder, InterstitialLoadCallback(0, activity, dialog))

            dialog.window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.CENTER)
            }
            dialog.show()

            Log.e("GAds2", "showInterstitial new click: " + adClickCount)
        }
    }


    @JvmStatic
    fun showRectangleBanner(
        context: Context,
        uniqueKey: String,
        container: FrameLayout,
        adId: String
    ) {
        if (!loadAdsResponse().adsStatus || !isNetworkAvailable(context)) {
            Log.e("AdsManager2", "loadAndShowRectangleBanner removeAllViews: ")
            container.removeAllViews()
            return
        }
        val adList = AdManager.interstitialAd
        val existingAdView = AdManager.adViewsByKey[uniqueKey] as AdView?
        if (existingAdView == null) {
            val adView = AdView(context)



            val bannerView =
                LayoutInflater.from(context).inflate(
                    R.layout.dotted_google_banner_mrec,
                    container,
                    false
                )
            container.removeAllViews()
            container.addView(bannerView)

            // Keeps the ad's views from taking keyboard or D-pad focus away from the surrounding
            // screen.
            adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adView.adUnitId = adId
            val adRequest = AdRequest.Builder().build()
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            adView.loadAd(adRequest)
            AdManager.adViewsByKey[uniqueKey] = adView
            adView.adListener = RectangleAdListener(container, adView)

        } else {
            AdManager.attachAdView(container, existingAdView)
        }
    }


    @JvmStatic
    fun showAppOpenAd(context: LocalizedBaseActivity, adId: String) {
        if (!loadAdsResponse().adsStatus || !isNetworkAvailable(context)) {
            return
        }
        val s0 = AppBaseApplication.instance
        val p = s0.adLifecycleObserver
        if (p != null) {
            p.loadAppOpenAd(context, adId)
        }
    }

    @JvmStatic
    fun preloadNativeAd(context: Context, unitId: String) {
        if (!loadAdsResponse().adsStatus || unitId.isEmpty() || !isNetworkAvailable(context)) {
            return
        }

        val uniqueKey = "afterCall"
        val adInfo = AdManager.nativeAdsByKey[uniqueKey] as NativeAd?
        if (adInfo != null) {
            return
        }

        Log.e("GAds2", "preLoadNative: $uniqueKey")
        val nativeAdLoading = AdManager.nativeAdsCache
        // This flag is what showNativeAd checks. If showNativeAd is called with "afterCall" while
        // this preload is pending, it only inflates its placeholder and starts no second load.
        nativeAdLoading[uniqueKey] = true


        val adLoaderBuilder = AdLoader.Builder(context, unitId)
        val videoConfigBuilder = VideoOptions.Builder()
        // Video assets in the native ad begin muted.
        videoConfigBuilder.setStartMuted(true)
        val videoOptions = videoConfigBuilder.build()
        adLoaderBuilder.forNativeAd(PreloadNativeAdHandler())
        adLoaderBuilder.withAdListener(PreloadNativeAdListener())
        try {
            adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        } catch (e: RemoteException) {
            Log.w("Ads", "Failed to specify native ad options", e)
        }
        val adLoader = adLoaderBuilder.build()


        val requestConfig = AdRequest.Builder()
        // MobileAds.setRequestConfiguration is global, so this test-device list applies to every
        // later ad request in the process, not only to this loader.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB")).build())
        val adRequest = requestConfig.build()
        try {
            adLoader.loadAd(adRequest)
        } catch (e: RemoteException) {
            Log.e("Ads", "Failed to load ad.", e)
        }


    }

    @JvmStatic
    fun showBackInterstitial(
        activity: LocalizedBaseActivity,
        appOpenAdHolder: AppOpenAdHolder
    ) {
        if (!loadAdsResponse().adsStatus || loadAdsResponse().interstitialBack.isEmpty() || !isNetworkAvailable(activity)) {
            appOpenAdHolder.onAdFinished()
        } else {
            val adList = AdManager.interstitialAd
            val ads = loadAdsResponse()
            AdManager.appOpenAd = appOpenAdHolder
            val adSet = ads.adsClick

            Log.d("GAds2", "showInterstitial Ads_click: $adClickCount")
            val elapsedTime = System.currentTimeMillis() - AdManager.lastLoadTime
            // Example: with adsClick 3 and adClickCount 4, the ad is eligible. With interInterval
            // 30, at least 30000 ms must also have passed since the last load.
            if (adClickCount >= adSet) {
                // The interstitial must already be loaded; this path never waits for a load.
                if (AdManager.interstitialAd != null && elapsedTime >= ads.interInterval * 1000) {
                    val dialog = Dialog(activity)
                    val binding =
                        activity.layoutInflater.inflate(R.layout.dotted_ad_screen, null, false)

                    dialog.setContentView(binding as FrameLayout)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    val handler = Handler(Looper.getMainLooper())
                    // The loading dialog appears first, and InterstitialShowTask runs 1.5 s later
                    // with the dialog so it can show the ad and close the overlay.
                    handler.postDelayed(InterstitialShowTask(activity, dialog, 1), 1500L)

                    dialog.window?.apply {
                        setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setBackgroundDrawableResource(android.R.color.transparent)
                        setGravity(Gravity.CENTER)
                    }
                    dialog.show()

                } else {
                    Log.d("GAds2", "retry loading go back: ")
                    // Starts loading an ad for a later back navigation, while the caller continues
                    // without waiting.
                    AdManager.loadInterstitial(activity, ads)
                    AdManager.appOpenAd?.onAdFinished()
                    adClickCount++
                }
            } else {
                Log.d("GAds2", "showInterstitial go back: ")
                AdManager.appOpenAd?.onAdFinished()
                // The count increases only when no ad is shown, so each skipped back navigation
                // brings the next ad closer.
                adClickCount++
            }
            Log.d("GAds2", "showInterstitial new click: " + adClickCount)
        }
    }


    @JvmStatic
    fun showNativeAd(
        context: Context,
        container: FrameLayout,
        adSize: app.ads3.AdSize,
        adId: String,
        uniqueKey: String,
        nativeDialog: ContactDialog?
    ) {
        if (!loadAdsResponse().adsStatus || adId.isEmpty() || !isNetworkAvailable(context)) {
            container.removeAllViews()
            // On failure the optional full-screen dialog is also closed, so it is not left empty.
            nativeDialog?.dismiss()
            return
        }
        val adList = AdManager.interstitialAd
        val existingNativeAd = AdManager.nativeAdsByKey[uniqueKey] as NativeAd?
        if (existingNativeAd != null) {
            // If the dialog is on screen, its adImage is made visible before the cached ad is
            // bound.
            if (nativeDialog != null && nativeDialog.isShowing) {

                (nativeDialog.binding as FullScreenNativeBinding).adImage.visibility = View.VISIBLE
            } else {
                Log.e("GAds2", "showNative: dialog not found")
            }

            AdManager.populateNativeAdView(
                context,
                adSize,
                container,
                existingNativeAd
            )
        } else {

            val inflater = LayoutInflater.from(context)
            // The placeholder layout depends on the enum position of adSize, so reordering the
            // AdSize constants changes which layout each size gets.
            val adLayoutId = when (adSize.ordinal) {
                0 -> 2131558515
                1 -> R.layout.dotted_google_banner_mrec
                2 -> 2131558510
                3 -> 2131558508
                4 -> R.layout.dotted_ad_screen
                5 -> R.layout.dotted_google_banner_mrec
                else -> throw NoWhenBranchMatchedException()
            }
            val layoutView = inflater.inflate(adLayoutId, container, false)

            container.removeAllViews()
            container.addView(layoutView)


            val nativeAdLoading = AdManager.nativeAdsCache
            // A key that has never been loaded counts as not loading.
            var adLoading = nativeAdLoading[uniqueKey] ?: false
            Log.e(
                "GAds2",
                "showNative uniqueKey: $uniqueKey nativeAdLoading: $adLoading"
            )

            if (!adLoading) {

                adLoading = true
                // Set before the request starts, so repeated calls with this key inflate the
                // placeholder but do not queue more loads.
                nativeAdLoading[uniqueKey] = adLoading
                Log.e("GAds2", "showNative load: $uniqueKey")
                val adLoaderBuilder = AdLoader.Builder(context, adId)
                val videoConfigBuilder = VideoOptions.Builder()
                videoConfigBuilder.setStartMuted(true)
                val videoOptions = videoConfigBuilder.build()
                // The callback receives the key, dialog, container and size so it can bind the ad
                // once it arrives.
                adLoaderBuilder.forNativeAd(NativeAdLoadCallback(uniqueKey, nativeDialog, context, adSize, container))
                adLoaderBuilder.withAdListener(AdListenerWrapper(nativeDialog, container, uniqueKey, 2))
                try {
                    adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                } catch (e: RemoteException) {
                    Log.w("Ads", "Failed to specify native ad options", e)
                }
                val adLoader = adLoaderBuilder.build()

                val requestConfig = AdRequest.Builder()
                MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB")).build())
                val adRequest = requestConfig.build()
                try {
                    adLoader.loadAd(adRequest)
                } catch (e: RemoteException) {
                    Log.e("Ads", "Failed to load ad.", e)
                }


            }
        }
    }


    @JvmStatic
    fun getAdsHelper(context: Context): ConsentManager {
        val current = ConsentManager.instance
        if (current != null) {
            return current
        }
        synchronized(this) {
            var helper = ConsentManager.instance
            if (helper == null) {
                helper = ConsentManager(context)
                ConsentManager.instance = helper
            }
            return helper
        }
    }

}
