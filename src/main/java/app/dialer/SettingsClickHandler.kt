/*
 * Acts as a callback for the settings screen. The action number fixed at construction decides what
 * one call does and how its single argument is read: as a permission result map, as a
 * ContactAccount, or not at all. Import and export first check contact permissions. When
 * permissions are missing, they request them with a new handler of another action, which then
 * continues with the same step once they are granted. The export path also hands the chosen
 * account to a further handler that opens the export selector. The remaining actions open external
 * pages, share the app, refresh consent, show the name-order dialog, or close the screen.
 */
package app.dialer

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import app.ads3.AdsManager
import app.consent.LoadTask
import app.contacts2.CallUtils
import app.dialer.dialogs.AccountSelectDialog
import app.support.MultiTypeHolder
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount
import java.util.concurrent.Executor
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class SettingsClickHandler(
    private val activity: SettingsActivity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The argument's expected type depends on the action, and a value of the wrong type makes the
     * cast below throw ClassCastException.
     */
    override fun invoke(p: Any?) {
        when (action) {
            0 -> {
                val permissions = p as Map<*, *>
                // Every map value must be a Boolean. An empty map also passes, because all returns
                // true when there are no entries.
                if (permissions.values.all { it as Boolean }) {
                    activity.startActivity(Intent(activity, ContactImportActivity::class.java))
                } else {
                    SettingsActivity.showConfirmDialog(activity)
                }
            }
            1 -> {
                val permissions = CallUtils.contactPermissions
                // Granted permissions skip the request; otherwise handler 0 decides what happens
                // once the user answers.
                if (MultiTypeHolder.hasPermissions(activity, permissions)) {
                    activity.startActivity(Intent(activity, ContactImportActivity::class.java))
                } else {
                    activity.adHelper.requestPermissions(permissions, SettingsClickHandler(activity, 0))
                }
            }
            // Actions 2 and 3 do the same thing: 2 follows a direct account pick, and 3 follows a
            // pick made after action 4 saw the permissions granted.
            2 -> {
                val account = p as ContactAccount
                val intent = Intent(activity, ExportContactSelectorActivity::class.java)
                intent.putExtra("accountName", account.name)
                intent.putExtra("accountType", account.type)
                activity.startActivity(intent)
            }
            3 -> {
                val account = p as ContactAccount
                val intent = Intent(activity, ExportContactSelectorActivity::class.java)
                intent.putExtra("accountName", account.name)
                intent.putExtra("accountType", account.type)
                activity.startActivity(intent)
            }
            4 -> {
                val result = p as Map<*, *>
                if (result.values.all { it as Boolean }) {
                    // The dialog is given handler 3, so the account picked there reaches the
                    // export selector.
                    AccountSelectDialog(activity, "SettingsActivity", SettingsClickHandler(activity, 3))
                } else {
                    SettingsActivity.showConfirmDialog(activity)
                }
            }
            5 -> {
                val permissions = CallUtils.contactPermissions
                if (MultiTypeHolder.hasPermissions(activity, permissions)) {
                    // Handler 2 receives the account chosen in this dialog.
                    AccountSelectDialog(activity, "SettingsActivity", SettingsClickHandler(activity, 2))
                } else {
                    activity.adHelper.requestPermissions(permissions, SettingsClickHandler(activity, 4))
                }
            }
            6 -> {
                // The flag is raised before startActivity runs, so it is already true by the time
                // this activity is left.
                AdsManager.appOpenAdShown = true
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=${activity.getPackageName()}")
                    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }
            7 -> {
                val context = activity
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // Only a network the system has validated counts. A missing network or null
                // capabilities gives false.
                val hasInternet = activeNetwork != null &&
                        (connectivityManager.getNetworkCapabilities(activeNetwork)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)

                if (hasInternet) {
                    val builder = ConsentRequestParameters.Builder()
                    // The request marks the user as not under the age of consent.
                    builder.setTagForUnderAgeOfConsent(false)
                    val request = builder.build()
                    val consentInformation = UserMessagingPlatform.getConsentInformation(context)
                    // Under the consent API's argument order, loadTask is the success listener and
                    // dispatchHub the failure listener of the update request.
                    val loadTask = LoadTask(6, consentInformation, context)
                    val dispatchHub = DispatchHub(0)
                    // Mark the update as started, then run it on the component's executor
                    consentInformation.requestConsentInfoUpdate(context, request, loadTask, dispatchHub)
                } else {
                    // Without validated internet no consent request is made at all.
                    CallUtils.showToastMessage(context, "No Internet Available")
                }
            }
            8 -> {
                val context = activity
                AdsManager.appOpenAdShown = true
                val shareIntent = Intent().apply {
                    setAction(Intent.ACTION_SEND)
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey check out my app at: https://play.google.com/store/apps/details?id=com.zentarel.phonecontacts.call.dialer"
                    )
                    setType("text/html")
                }
                try {
                    context.startActivity(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No App Found", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                val context = activity
                AdsManager.appOpenAdShown = true
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://policy.example/page")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No App Found", Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                // RESULT_OK is set only while the activity is busy; otherwise finish leaves the
                // default result in place.
                if (activity.isBusy) activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            11 -> {
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_name_order)
                val firstRadio = dialog.findViewById<RadioButton>(R.id.first_name_first_radio)
                val lastRadio = dialog.findViewById<RadioButton>(R.id.surname_first_radio)
                val nameOrderRadioGroup = dialog.findViewById<RadioGroup>(R.id.name_order_radio_group)
                // Falls back to firstNameFirst when nothing is stored. A stored value matching
                // neither option leaves both radio buttons unchecked.
                val nameOrder = CallUtils.preferences.getString("nameDisplayOrder", "firstNameFirst")!!
                if (nameOrder == "firstNameFirst") {
                    firstRadio.isChecked = true
                } else if (nameOrder == "surnameFirst") {
                    lastRadio.isChecked = true
                }
                // The listener is handed the dialog along with the activity.
                nameOrderRadioGroup.setOnCheckedChangeListener(NameOrderCheckListener(activity, dialog))
                val window = dialog.getWindow()
                if (window != null) {
                    window.setLayout(-2, -2)
                    window.setGravity(17)
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                dialog.show()
            }
            else -> {
                // Any unrecognised action behaves exactly like action 10.
                if (activity.isBusy) activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
