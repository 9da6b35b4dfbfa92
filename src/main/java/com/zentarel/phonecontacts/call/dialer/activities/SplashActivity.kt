/*
 * Shows the splash screen and chooses the next screen. On a launch where "isFirstTimeLaunch" is
 * missing or true, it records the current time as "adFreeTime". If the device is online it then
 * starts a download-speed task, whose callback carries the flow on. If offline it moves on at
 * once. Other launches move on directly. launchNextActivity opens the language screen until
 * "isLanguageLaunched" is set, otherwise the main screen, and always finishes the splash.
 * navigateAfterDelay runs at most once per instance.
 */
package com.zentarel.phonecontacts.call.dialer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.ads3.AdsManager
import app.ads3.ConsentManager
import com.zentarel.phonecontacts.call.dialer.R
import tasks.ActivityTask
import app.dialer.ConsumingBackCallback
import app.dialer.LocalizedBaseActivity
import app.dialer.SplashConsentCallback
import app.contacts2.CallUtils
import app.contacts2.DownloadSpeedTask
import app.callbacks.CallbackLambda
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the splash screen and decides which screen to open next.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : LocalizedBaseActivity() {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var googleMobileAdsConsentManager: ConsentManager
    private val navigationStarted = AtomicBoolean(false)

    companion object {
        private const val DEFAULT_STATE = 0
    }

    fun launchNextActivity(
        launchLanguage: Int
    ) {
        // The argument is only logged. It records which path called this (2 when offline on first
        // launch, 3 on later launches).
        Log.d("SplashActivity", "launchLanguage: $launchLanguage")
        val isBoolean = CallUtils.preferences.getBoolean("isLanguageLaunched", false)
        startActivity(if (!isBoolean) Intent(this, LanguageActivity::class.java) else Intent(this,NewMainActivity::class.java))
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        Log.e("SplashActivity", "onCreate: ")
        // The default of true means a missing key counts as a first launch.
        if (CallUtils.preferences.getBoolean("isFirstTimeLaunch", true)) {
            val currentTimeMillis = System.currentTimeMillis()
            val edit = CallUtils.preferences.edit()
            edit.putLong("adFreeTime", currentTimeMillis)
            edit.apply()
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities =
                activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = networkCapabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) ?: false

            if (isConnected) {
                // The URL comes from the "speedtest.url" system property when it is set, otherwise
                // a fixed default.
                DownloadSpeedTask(
                    CallbackLambda(this, 14)
                ).execute(System.getProperty("speedtest.url", "https://www.google.co.in/"))
            } else {
                launchNextActivity(2)
            }
        } else {
            launchNextActivity(3)
        }
        // Tied to this activity's lifecycle and enabled from the start.
        onBackPressedDispatcher.addCallback(this, ConsumingBackCallback(true))
    }

    fun navigateAfterDelay() {
        // Navigate only once
        if (navigationStarted.getAndSet(true)) return

        // The delayed task runs on the main thread 2000 ms later. The remote-data fetch below
        // starts at once and does not wait for it.
        Handler(Looper.getMainLooper()).postDelayed(ActivityTask(this, 10), 2000L)
        AdsManager.fetchRemoteData(this, SplashConsentCallback(this))
    }
}
