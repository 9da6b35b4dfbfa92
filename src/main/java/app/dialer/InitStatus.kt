package app.dialer

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Completion listener handed to MobileAds.initialize when the main screen starts the ads SDK.
 * The ads are shown by the caller right after the call, so nothing waits on completion here.
 */
class InitStatus : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
