package com.zentarel.phonecontacts.call.dialer.ads

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ads3.AdManager
import app.ads3.AdsManager
import com.google.android.gms.ads.AdsStandIn
import com.zentarel.phonecontacts.call.dialer.AppRunner
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File

/** The ads settings of the tests ("adsDataV2" of the remote config) and the ad state that lives for the process. */
object Ads {
    private val units = listOf(
        "googleInterstitial", "interstitialOnCreate", "interstitialBack", "googleAppOpenResume", "googleNativeLanguage",
        "mrBannerLanguage", "afterCallBanner", "googleBanner", "googleNativeBanner", "googleNative", "nativeRecentList",
        "nativeContactList", "nativeContactDetail", "mrBannerContactDetail", "googleNativeAfterCall",
    )

    /** Ads on, every ad unit named "unit/<its key>", with [settings] over the defaults. */
    fun config(vararg settings: Pair<String, Any>): String = JSONObject().apply {
        put("adsStatus", true)
        units.forEach { put(it, "unit/$it") }
        settings.forEach { (key, value) -> put(key, value) }
    }.toString()

    /** Serves [adsData] from the remote config stand-in's file. */
    fun serve(adsData: String) {
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        file.writeText(JSONObject().put("adsDataV2", adsData).toString())
        System.setProperty("firebase.remoteconfig.file", file.path)
    }

    /** Stores [adsData] as an earlier fetch left it. */
    fun store(adsData: String) {
        AppRunner.app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putString("adsDataV2", adsData).commit()
    }

    val prefs get() = AppRunner.app.getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)

    /** A returning user (language chosen) whose first launch was [daysAgo] days ago. */
    fun returningUser(daysAgo: Int) {
        prefs.edit().putBoolean("isFirstTimeLaunch", false).putBoolean("isLanguageLaunched", true)
            .putLong("adFreeTime", System.currentTimeMillis() - daysAgo * 86_400_000L).commit()
    }

    fun intent(screen: String): Intent = Intent().setComponent(ComponentName(AppRunner.app, "com.zentarel.phonecontacts.call.dialer.$screen"))

    /** The view named [id] on [root], looked up by its resource name. */
    fun view(root: View, id: String): View = root.findViewById(root.resources.getIdentifier(id, "id", root.context.packageName))

    /** The first view of type [T] in [view]'s tree. */
    inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Puts back the process-wide ad state and the stand-ins' switches, as a fresh process has them. */
    fun reset() {
        // Screens left open by earlier tests would still hear the native ad events.
        AppRunner.screens.map { it.get() }.filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
        System.clearProperty("firebase.remoteconfig.file")
        AdsStandIn.failLoads = false
        AdsStandIn.failingUnits.clear()
        AdsManager.apply {
            appOpenAdShown = false; adLoadingFlag = false; adInitialized = false; adsLoaded = false; loadAttempts = 0
            retryCount = 0; adClickCount = 4; adsChecked = false; interstitialCount = 0; mainScreenOpened = false
        }
        AdManager.apply {
            appOpenAd = null; lastLoadTime = 0; interstitialAd = null; interstitialLoading = false
            pendingInterstitialAd = null; pendingLoading = false
            adViewsByKey.clear(); nativeAdsByKey.clear(); nativeAdsCache.clear()
        }
    }
}
