/*
 * Provides a shared log tag and a helper that snapshots the active network into a NetworkState of
 * four flags: connected, validated, metered and not roaming.
 */
package app.constraints2;

import androidx.work.Logger;

import androidx.work.impl.utils.NetworkApi23;

import androidx.work.impl.utils.NetworkApi21;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.NetworkState;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateTrackerKt {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("NetworkStateTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }

    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        boolean isNotRoaming = true;
        boolean isValidated;
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Connected is false when there is no active network info, so the null case is never
        // dereferenced.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        try {
            NetworkCapabilities networkCapabilities = NetworkApi21.getNetworkCapabilitiesCompat(connectivityManager, NetworkApi23.getActiveNetworkCompat(connectivityManager));
            if (networkCapabilities != null) {
                // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                isValidated = NetworkApi21.hasCapabilityCompat(networkCapabilities, 16);
            } else {
                isValidated = false;
            }
        } catch (SecurityException e) {
            Logger.get().error(TAG, "Unable to validate active network", e);
            isValidated = false;
        }
        boolean isMetered = connectivityManager.isActiveNetworkMetered();
        // Not-roaming starts true and is cleared both when there is no active network info and
        // when that info reports roaming, so a missing network is never reported as not roaming.
        if (activeNetworkInfo == null) {
            isNotRoaming = false;
        } else if (activeNetworkInfo.isRoaming()) {
            isNotRoaming = false;
        }
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
    }
}
