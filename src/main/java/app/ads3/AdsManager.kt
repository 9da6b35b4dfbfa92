package app.ads3

import adsclient.AdExecutors
import adsclient.ClientHolder
import adsclient.Logger2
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
import app.ads2.AdRequestConfig
import app.ads2.AdRequestData
import app.ads2.AdRequestParcels
import app.ads2.ClientFlags
import app.ads2.VideoSettings
import app.dialer.AppBaseApplication
import app.dialer.DispatchHub
import app.dialer.LocalizedBaseActivity
import app.dialer.dialogs.ContactDialog
import appcore.CoreApp
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.myAds.AdsResponse
import com.google.android.gms.ads.AdRequest
import app.ads3.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.B8
import com.google.android.gms.internal.ads.D7
import com.google.android.gms.internal.ads.I_2
import com.google.android.gms.internal.ads.f8
import com.google.android.gms.internal.ads.z7
import com.google.gson.Gson
import configfetch.ConfigFetcher
import configtasks.ConfigTask
import executors.SameThreadExecutor
import fetchtask.FetchTaskContinuation
import interstitial.AdSizeInfo
import kotlin.jvm.internal.Ref
import listeners.FetchCompleteListener
import nativeads.PreloadNativeAdHandler
import remoteconfig.ActivateTask
import remoteconfig.RemoteConfigRegistry
import tasks.TaskUtils
import videooptions.VideoConfigBuilder

/**
 * Process-wide singleton. sharedPreferences must be assigned before any method here runs, because
 * every entry point calls loadAdsResponse() and an unset lateinit throws
 * UninitializedPropertyAccessException.
 */
object AdsManager {
    lateinit var sharedPreferences: SharedPreferences
    var appOpenAdShown = false
    var adLoadingFlag = false

    var adInitialized = false
    var adsLoaded = false
    var loadAttempts = 0

    var retryCount = 0

    /**
     * Counter checked against adsClick in showBackInterstitial. Starting at 4 means the first back
     * press can already show an ad when adsClick is 4 or less.
     */
    var adClickCount = 4

    /**
     * Parses the stored JSON again on every call. If nothing is stored under "adsDataV2", it
     * returns a default AdsResponse() instead of failing.
     */
    fun loadAdsResponse(): AdsResponse {
        val json = sharedPreferences.getString("adsDataV2", null)
            ?: return AdsResponse()
        val gson = Gson()
        return gson.fromJson(json, AdsResponse::class.java)
    }

    fun fetchRemoteData(context: Context, callback: AppOpenAdHolder) {
        Log.d("AdsManager2", "fetchData: ")
        val remoteConfig =
            (CoreApp.getDefaultInstance().getComponent(RemoteConfigRegistry::class.java) as RemoteConfigRegistry).getDefault()

        val firebaseRemoteSettings = I_2()
        val defaultInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL
        firebaseRemoteSettings.a = defaultInterval

        val configSettings = I_2()
        configSettings.a = firebaseRemoteSettings.a

        val configSettingsBuilder = ConfigTask(3, remoteConfig, configSettings)
        val executor = remoteConfig.executor
        TaskUtils.call(executor, configSettingsBuilder)

        Log.d("AdsManager2", "fetchData start: ")
        val fetcher = remoteConfig.fetchHandler
        val metadata = fetcher.metadata
        // The stored minimum fetch interval wins, and DEFAULT_FETCH_INTERVAL is used only when no
        // value has been saved.
        val fetchInterval = metadata.preferences.getLong(
            "minimum_fetch_interval_in_seconds",
            defaultInterval
        )
        val headers = HashMap(fetcher.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val cachedTask = fetcher.fetchedCache.get()
        val continuation = FetchTaskContinuation(fetcher, fetchInterval, headers)

        // Steps run in order: continue the cached fetch on the fetcher's executor, then
        // DispatchHub on the same thread, then activation on the config executor. The listener
        // holding callback is attached last, to the end of the chain.
        cachedTask.continueWith(fetcher.executor, continuation)
            .onSuccess(
                SameThreadExecutor.INSTANCE,
                DispatchHub(11)
            )
            .onSuccess(executor, ActivateTask(remoteConfig))
            .addCompleteListener(FetchCompleteListener(8, remoteConfig, callback))
    }

    fun logAppOpenAdShown(appOpenAdShown: Boolean) {
        Log.d("GAds", "isAppOpenAdShown: $appOpenAdShown")
    }


    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Requires VALIDATED, not just a connected network, so a network that has not been
        // confirmed to reach the internet counts as unavailable.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }


    fun showBanner(context: Context, uniqueKey: String, container: FrameLayout) {
        // With ads off, no banner unit, or no validated network, the container is set to GONE so
        // it takes no layout space.
        if (!loadAdsResponse().adsStatus || loadAdsResponse().googleBanner.isEmpty() || !isNetworkAvailable(
                context
            )
        ) {
            Log.d("AdsManager2", "showBanner something went wrong: ")
            container.visibility = View.GONE
            return
        }

        val adList = AdManager.interstitialAd
        val ads = loadAdsResponse()

        // AdViews are cached per uniqueKey. A later call with the same key reattaches the existing
        // view and never issues a second load.
        val adView = AdManager.adViewsByKey[uniqueKey] as AdView?
        Log.d("GAds2", "loadHomeBanner: $adView $uniqueKey")
        if (adView == null) {
            // Shared with the listener, which clears it after the first load
            val adInfo = Ref.BooleanRef()
            adInfo.element = true
            val adView = AdView(context)


            val inflater = LayoutInflater.from(context)
            val bannerView = inflater.inflate(R.layout.dotted_google_banner, container, false)
            container.removeAllViews()
            container.addView(bannerView)
            adView.adUnitId = ads.googleBanner
            val adBuilder = AdRequest(com.google.android.gms.ads.e_2(2))

            val displayMetrics = context.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels
            val density = displayMetrics.density
            // Width in dp, truncated. For example, 1080 px at density 2.75 gives 392.
            val adWidth = (widthPixels / density).toInt()

            val adaptiveSize = AdSize.i

            val adSizeInfo = ClientHolder.clientUtil
            val appContext: Context =
                if (context.applicationContext != null) context.applicationContext else context
            val resources: Resources? = appContext.resources
            val screenMetrics: DisplayMetrics? = resources?.displayMetrics
            val orientation: Configuration? = resources?.configuration
            // A result of -1 means resources, metrics or configuration were missing, and it
            // selects the fixed AdSize.q below.
            val screenHeightDp = if (resources != null && screenMetrics != null && orientation != null) {
                Math.round(screenMetrics.heightPixels / screenMetrics.density)
            } else -1
            val adSize: AdSize
            adSize = if (screenHeightDp == -1) {
                AdSize.q
            } else {
                // Worked example: 851 dp tall and 392 dp wide gives cap min(90, 128) = 90. Since
                // 392 <= 432, height is round(50 * 392 / 320) = 61, so the size is 392x61.
                val maxHeight = Math.min(90, Math.round(screenHeightDp.toFloat() * 0.15f))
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
                // The 50 floor is applied after the cap and wins over it. On a 300 dp tall screen
                // the cap is 45, but the height stays 50.
                val finalHeight = Math.max(Math.min(adHeight, maxHeight), 50)
                AdSize(adWidth, finalHeight)
            }

            adSize.d = true
            adView.setAdSize(adSize)
            adView.loadAd(adBuilder)

            // Stored before the load finishes, so a repeat call during loading reattaches this
            // view rather than creating another.
            AdManager.adViewsByKey[uniqueKey] = adView
            adView.adListener =
                AdListenerWrapper(adInfo, container, adView, 1)


        } else {
            AdManager.attachAdView(container, adView)
        }
    }


    fun showInterstitial(activity: AppCompatActivity, adId: String, appOpenAdHolder: AppOpenAdHolder) {
        // The caller's flow continues immediately through onAdFinished() when no ad will be
        // attempted.
        if (!loadAdsResponse().adsStatus || adId.isEmpty() || !isNetworkAvailable(activity)) {
            appOpenAdHolder.onAdFinished()
        } else {
            // Kept in AdManager so code outside this method can resume the caller later.
            AdManager.appOpenAd = appOpenAdHolder


            val dialog = Dialog(activity)
            val binding = activity.layoutInflater.inflate(R.layout.dotted_ad_screen, null, false)

            dialog.setContentView(binding as FrameLayout)
            // Back press and outside taps cannot close the covering dialog. It is passed to
            // InterstitialLoadCallback together with the activity.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val adBuilder = AdRequest(com.google.android.gms.ads.e_2(2))

            AdSizeInfo.load(activity, adId, adBuilder, InterstitialLoadCallback(0, activity, dialog))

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


    fun showRectangleBanner(
        context: Context,
        uniqueKey: String,
        container: FrameLayout,
        adId: String
    ) {
        // Clears the container but leaves it visible, unlike showBanner, which hides it.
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

            // Descendants of the ad view cannot take focus, so focus is not moved into the ad.
            adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adView.adUnitId = adId
            val adRequest = AdRequest(com.google.android.gms.ads.e_2(2))
            adView.setAdSize(AdSize.m)
            adView.loadAd(adRequest)
            AdManager.adViewsByKey[uniqueKey] = adView
            adView.adListener = com.google.ads.mediation.e_2(2, container, adView)

        } else {
            AdManager.attachAdView(container, existingAdView)
        }
    }


    fun showAppOpenAd(context: LocalizedBaseActivity, adId: String) {
        if (!loadAdsResponse().adsStatus || !isNetworkAvailable(context)) {
            return
        }
        val s0 = AppBaseApplication.instance
        val p = s0.adLifecycleObserver
        // Nothing happens when no observer is registered on the application.
        if (p != null) {
            p.loadAppOpenAd(context, adId)
        }
    }

    fun preloadNativeAd(context: Context, unitId: String) {
        if (!loadAdsResponse().adsStatus || unitId.isEmpty() || !isNetworkAvailable(context)) {
            return
        }

        // Always uses the fixed key "afterCall", so showNativeAd must use the same key to pick up
        // this preload.
        val uniqueKey = "afterCall"
        val adInfo = AdManager.nativeAdsByKey[uniqueKey] as NativeAd?
        if (adInfo != null) {
            return
        }

        Log.e("GAds2", "preLoadNative: $uniqueKey")
        val nativeAdLoading = AdManager.nativeAdsCache
        // Marked as loading before the request so a showNativeAd call for the same key does not
        // start a second load.
        nativeAdLoading[uniqueKey] = true


        val adLoaderBuilder = com.google.android.gms.ads.c_2(context, unitId)
        val videoConfigBuilder = VideoConfigBuilder()
        videoConfigBuilder.startMuted = true
        val videoOptions = com.google.android.gms.ads.q_2(videoConfigBuilder)
        adLoaderBuilder.b(PreloadNativeAdHandler())
        adLoaderBuilder.c(PreloadNativeAdListener())
        // A RemoteException here is only logged, and the ad still loads without these options.
        try {
            adLoaderBuilder.b.q1(B8(4, false, -1, false, 1, VideoSettings(videoOptions), false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            Logger2.logWarning("Failed to specify native ad options", e)
        }
        val adLoader = adLoaderBuilder.a()


        val requestConfig = AdRequestConfig()
        requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = AdRequestData(requestConfig)
        val loaderContext = adLoader.a
        D7.a(loaderContext)
        // When both checks pass, the load runs on the background executor and the method returns.
        // Otherwise it is issued directly on the calling thread below.
        if (f8.c.q() as Boolean) {
            val flag: z7 = D7.La
            if (ClientFlags.instance.flagStore.get(flag) as Boolean) {
                AdExecutors.background.execute(com.google.android.gms.ads.s_2(1, adLoader, adRequest))
                return
            }
        }
        try {
            adLoader.b.u2(AdRequestParcels.create(loaderContext, adRequest))
        } catch (e: RemoteException) {
            Logger2.logError("Failed to load ad.", e)
        }


    }

    fun showBackInterstitial(
        activity: LocalizedBaseActivity,
        appOpenAdHolder: AppOpenAdHolder
    ) {
        // Any failed precondition still calls onAdFinished(), so the back navigation is never
        // blocked.
        if (!loadAdsResponse().adsStatus || loadAdsResponse().interstitialBack.isEmpty() || !isNetworkAvailable(activity)) {
            appOpenAdHolder.onAdFinished()
        } else {
            val adList = AdManager.interstitialAd
            val ads = loadAdsResponse()
            AdManager.appOpenAd = appOpenAdHolder
            val adSet = ads.adsClick

            Log.d("GAds2", "showInterstitial Ads_click: $adClickCount")
            val elapsedTime = System.currentTimeMillis() - AdManager.lastLoadTime
            // Frequency cap: shows only after adClickCount reaches adsClick. Example: adsClick = 5
            // and the count starts at 4, so the first press skips and raises it to 5, and the next
            // press may show.
            if (adClickCount >= adSet) {
                // interInterval is in seconds and elapsedTime is in milliseconds. With
                // interInterval 30, 30000 ms must pass since lastLoadTime.
                if (AdManager.interstitialAd != null && elapsedTime >= ads.interInterval * 1000) {
                    val dialog = Dialog(activity)
                    val binding =
                        activity.layoutInflater.inflate(R.layout.dotted_ad_screen, null, false)

                    dialog.setContentView(binding as FrameLayout)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    val handler = Handler(Looper.getMainLooper())
                    // The dialog appears at once, and the show task runs on the main thread 1.5 s
                    // later.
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
                    // When no ad is ready or the interval has not passed, a new load is requested,
                    // the user continues, and the press still counts.
                    AdManager.loadInterstitial(activity, ads)
                    AdManager.appOpenAd?.onAdFinished()
                    adClickCount++
                }
            } else {
                Log.d("GAds2", "showInterstitial go back: ")
                AdManager.appOpenAd?.onAdFinished()
                adClickCount++
            }
            Log.d("GAds2", "showInterstitial new click: " + adClickCount)
        }
    }


    fun showNativeAd(
        context: Context,
        container: FrameLayout,
        adSize: BannerState,
        adId: String,
        uniqueKey: String,
        nativeDialog: ContactDialog?
    ) {
        // Also dismisses the dialog so it is not left waiting for an ad that will not load.
        if (!loadAdsResponse().adsStatus || adId.isEmpty() || !isNetworkAvailable(context)) {
            container.removeAllViews()
            nativeDialog?.dismiss()
            return
        }
        val adList = AdManager.interstitialAd
        val existingNativeAd = AdManager.nativeAdsByKey[uniqueKey] as NativeAd?
        if (existingNativeAd != null) {
            // adImage is revealed only while the dialog is on screen.
            if (nativeDialog != null && nativeDialog.isShowing) {

                nativeDialog.binding.adImage.visibility = View.VISIBLE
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
            // The layout depends on the BannerState ordinal, so reordering the enum changes which
            // layout is used. An ordinal above 5 throws.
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
            // A key with no entry is treated as not loading.
            var adLoading = nativeAdLoading[uniqueKey] ?: false
            Log.e(
                "GAds2",
                "showNative uniqueKey: $uniqueKey nativeAdLoading: $adLoading"
            )

            // At most one load per key is started here. While one is in flight, only the
            // placeholder layout is shown.
            if (!adLoading) {

                adLoading = true
                nativeAdLoading[uniqueKey] = adLoading
                Log.e("GAds2", "showNative load: $uniqueKey")
                val adLoaderBuilder = com.google.android.gms.ads.c_2(context, adId)
                val videoConfigBuilder = VideoConfigBuilder()
                videoConfigBuilder.startMuted = true
                val videoOptions = com.google.android.gms.ads.q_2(videoConfigBuilder)
                adLoaderBuilder.b(NativeAdLoadedHandler(uniqueKey, nativeDialog, context, adSize, container))
                adLoaderBuilder.c(AdListenerWrapper(nativeDialog, container, uniqueKey, 2))
                try {
                    adLoaderBuilder.b.q1(B8(4, false, -1, false, 1, VideoSettings(videoOptions), false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    Logger2.logWarning("Failed to specify native ad options", e)
                }
                val adLoader = adLoaderBuilder.a()

                val requestConfig = AdRequestConfig()
                requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = AdRequestData(requestConfig)
                val loaderContext = adLoader.a
                D7.a(loaderContext)
                if (f8.c.q() as Boolean) {
                    val flag: z7 = D7.La
                    if (ClientFlags.instance.flagStore.get(flag) as Boolean) {
                        AdExecutors.background.execute(com.google.android.gms.ads.s_2(1, adLoader, adRequest))
                        return
                    }
                }
                try {
                    adLoader.b.u2(AdRequestParcels.create(loaderContext, adRequest))
                } catch (e: RemoteException) {
                    Logger2.logError("Failed to load ad.", e)
                }


            }
        }
    }


    /**
     * Double-checked creation: only the first caller's context is used, and later contexts are
     * ignored once an instance exists.
     */
    fun getAdsHelper(context: Context): AdsHelper {
        val current = AdsHelper.instance
        if (current != null) {
            return current
        }
        synchronized(this) {
            var helper = AdsHelper.instance
            if (helper == null) {
                helper = AdsHelper(context)
                AdsHelper.instance = helper
            }
            return helper
        }
    }

}
