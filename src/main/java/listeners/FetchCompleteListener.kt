package listeners

import android.util.Log
import app.ads3.AdsManager
import app.ads3.AppOpenAdHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Completion of the Remote Config fetch and activation that AdsManager.fetchRemoteData starts
 * (kind 8): the ads settings (key "adsDataV2", the JSON that AdsManager.loadAdsResponse reads) are
 * stored in AdsManager.sharedPreferences when the config holds them, then the caller goes on
 * whether or not the fetch succeeded.
 */
class FetchCompleteListener(
    private val kind: Int,
    private val remoteConfig: FirebaseRemoteConfig,
    private val callback: AppOpenAdHolder
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val adsData = remoteConfig.getString("adsDataV2")
            Log.d("AdsManager2", "fetchData onComplete: ${adsData.length}")
            if (adsData.isNotEmpty()) {
                AdsManager.sharedPreferences.edit().putString("adsDataV2", adsData).apply()
            }
        } else {
            Log.d("AdsManager2", "fetchData failed: ${task.exception?.message}")
        }
        callback.onAdFinished()
    }
}
