package app.constraints2;

import app.work.WorkLogger;

import app.data.ActiveNetworkLookup;

import app.data.NetworkCapabilityLookup;

import app.checks.NullChecks;

import app.network.NetworkState;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Holds the network tracker tag and reads the active network state.
 */
public abstract class NetworkStateTrackerKt {

    public static final String TAG;

    static {
        // Class initialisation fails if the prefixed tag comes back null.
        String tag = WorkLogger.tagWithPrefix("NetworkStateTracker");
        NullChecks.checkExpressionNotNull("tagWithPrefix(\"NetworkStateTracker\")", tag);
        TAG = tag;
    }

    /**
     * Builds a NetworkState for the active network from four flags: connected, validated, metered
     * and not roaming.
     */
    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        boolean isNotRoaming = true;
        boolean isValidated;
        NullChecks.checkParameterNotNull("<this>", connectivityManager);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network info, the network counts as not connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        try {
            NetworkCapabilities networkCapabilities = NetworkCapabilityLookup.getNetworkCapabilities(connectivityManager, ActiveNetworkLookup.getActiveNetwork(connectivityManager));
            if (networkCapabilities != null) {
                // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                isValidated = NetworkCapabilityLookup.hasCapability(networkCapabilities, 16);
            } else {
                isValidated = false;
            }
        } catch (SecurityException e) {
            WorkLogger.get().error(TAG, "Unable to validate active network", e);
            isValidated = false;
        }
        boolean isMetered = connectivityManager.isActiveNetworkMetered();
        // Not roaming needs an active network. With none, the flag is false, just as isConnected
        // is.
        if (activeNetworkInfo == null) {
            isNotRoaming = false;
        } else if (activeNetworkInfo.isRoaming()) {
            isNotRoaming = false;
        }
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
    }
}
