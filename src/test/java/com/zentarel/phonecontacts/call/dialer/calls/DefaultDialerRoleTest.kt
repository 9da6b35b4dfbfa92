/*
 * Checks both sides of the default-dialer role. A call placed from the call-history detail screen
 * first asks RoleManager for ROLE_DIALER, and it reaches TelecomManager only once the app holds
 * that role. The manifest must resolve the InCallService action and the dial intents to the app's
 * own classes. The first test drives Robolectric's RoleManager, TelecomManager and activity
 * shadows directly rather than through the Telecom fake.
 */
package com.zentarel.phonecontacts.call.dialer.calls

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telecom.InCallService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity
import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService
import com.zentarel.phonecontacts.call.dialer.testing.Device
import com.zentarel.phonecontacts.call.dialer.testing.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app asks to become the default dialer where a job needs it, and declares what Telecom needs to bind it. */
@RunWith(RobolectricTestRunner::class)
class DefaultDialerRoleTest {
    /**
     * A getter, so each use reads AppRunner.app at that moment.
     */
    private val app get() = AppRunner.app

    @Test
    fun callingFromTheHistoryAsksForTheDialerRoleAndCallsOnceGranted() {
        Providers.install()
        Device.grantAll()
        // Makes ROLE_DIALER a role the screen can request.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        val telecom = app.getSystemService(TelecomManager::class.java)
        // Gives the tel scheme a default SIM account, so a placed call has an account to go out
        // on.
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "Sim"), "1"))
        val screen = AppRunner.open(Intent(app, RecentCallDetailActivity::class.java)
            .putExtra("callLogItem", CallLogItem(number = "5551234"))) as RecentCallDetailActivity
        val call = screen.binding.primaryControl as View
        // Refusal first, then grant: the same button must ask again after a refused request, and
        // place the call once the role is granted.
        for (granted in listOf(false, true)) {
            call.performClick()
            val request = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals("android.app.role.action.REQUEST_ROLE" to RoleManager.ROLE_DIALER, request.action to request.getStringExtra(Intent.EXTRA_ROLE_NAME))
            // The role is held before the result arrives, as it is after the user accepts.
            if (granted) Device.makeDefaultDialer()
            shadowOf(screen).receiveResult(request, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            // A refusal shows the toast and places no call.
            if (!granted) assertEquals("Please set as default dialer to proceed" to 0, ShadowToast.getTextOfLatestToast() to shadowOf(telecom).allOutgoingCalls.size)
        }
        // onlyOutgoingCall fails if more than one call went out, so the refused round placed none.
        assertEquals(Uri.parse("tel:5551234"), shadowOf(telecom).onlyOutgoingCall.address)
    }

    @Test
    fun manifestLetsTelecomBindTheCallServiceAndSendTheDialerItsDialIntents() {
        val pm = app.packageManager
        // Resolving the InCallService action within this package finds the service Telecom would
        // bind; the !! fails the test if none is declared.
        val service = pm.resolveService(Intent(InCallService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA)!!.serviceInfo
        assertEquals(MyCustomCallService::class.java.name to Manifest.permission.BIND_INCALL_SERVICE, service.name to service.permission)
        // The service must be exported and carry the in-call UI metadata set to true.
        assertTrue(service.exported && service.metaData.getBoolean(TelecomManager.METADATA_IN_CALL_SERVICE_UI))
        // Both a bare dial intent and one with a tel: number must reach DialerActivity.
        for (dial in listOf(Intent(Intent.ACTION_DIAL), Intent(Intent.ACTION_DIAL, Uri.parse("tel:5551234")))) {
            assertEquals(DialerActivity::class.java.name, pm.resolveActivity(dial.setPackage(app.packageName), 0)!!.activityInfo.name)
        }
    }
}
