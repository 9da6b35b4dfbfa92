package com.zentarel.phonecontacts.call.dialer.testing

import android.app.Application
import android.app.role.RoleManager
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The phone's state around the app: permissions, the dialer role, the network. */
object Device {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    /** Grants every permission the manifest asks for. */
    fun grantAll() {
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested.orEmpty())
    }

    /** The app holds the dialer role and is the default dialer. */
    fun makeDefaultDialer() {
        shadowOf(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_DIALER)
            addHeldRole(RoleManager.ROLE_DIALER)
        }
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
    }

    /** A connected Wi-Fi network with validated internet is the active one; network callbacks hear of it. */
    fun online() {
        val shadow = shadowOf(connectivity)
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).apply {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        val network = connectivity.activeNetwork!!
        shadow.setNetworkCapabilities(network, caps)
        shadow.networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, caps) }
    }

    /** No active network; network callbacks hear that it was lost. */
    fun offline() {
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setActiveNetworkInfo(null)
        if (network != null) shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
    }
}
