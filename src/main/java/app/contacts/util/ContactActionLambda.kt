/*
 * Runs one single-argument callback whose action is picked by kind, casting receiver and context
 * to whatever that action needs. The actions are: remove a posted runnable, react to app update
 * info, return a chosen speed-dial contact, pass list item clicks to the adapter's listener,
 * complete a future from a finished Deferred, and fill organization columns of ContentValues from
 * a vCard. Only the actions that need p1 read it, and every call returns Unit.
 */
package app.contacts.util

import android.content.ContentValues
import android.content.IntentSender
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.bridge.TypedHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.Deferred
import app.dialer.adapters.AccountItem
import app.dialer.adapters.ClickableViewHolder2
import app.dialer.adapters.ContactAccountListener
import app.dialer.adapters.ContactItemViewHolder
import app.dialer.adapters.EmailAddressItem
import app.dialer.adapters.MixedListAdapter
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import ezvcard.VCard
import ezvcard.property.Organization
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 is passed to Lambda so the object reports one parameter, matching invoke. A kind paired
 * with a receiver or context of the wrong type fails with ClassCastException only when invoke
 * runs, not at construction.
 */
class ContactActionLambda(
    val kind: Int,
    val receiver: Any?,
    val context: Any?
) : Lambda<Any>(1), (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            // p1 is ignored here, and the context runnable is taken off the sink view's message
            // queue so it won't run if it is still pending.
            0 -> {
                (this.receiver as ExportSelectorSink).view.removeCallbacks(this.context as Runnable?)
            }
            1 -> {
                val appUpdateResult = p1 as AppUpdateInfo
                // A null activity skips the update flow, while the update info is still checked.
                val mainActivity = this.context as NewMainActivity?
                if (appUpdateResult.updateAvailability() == 2 && appUpdateResult.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        val appUpdateType = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                        if (mainActivity != null) {
                            // The update manager starts the flow at most once per update info.
                            // Request code 11 identifies this result when it comes back to the
                            // activity.
                            AppUpdateManagerFactory.create(mainActivity).startUpdateFlowForResult(appUpdateResult, mainActivity, appUpdateType, 11)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        Log.d("NewMainActivity", "showUpdateApp: " + e.message)
                    }
                } else {
                    // When no immediate update applies, install status 11 is the only case that
                    // shows the activity's snackbar.
                    if (appUpdateResult.installStatus() == 11) {
                        NewMainActivity.showSnackBar(mainActivity!!)
                    }
                }
            }
            2 -> SpeedContactSelectionActivity.returnSelectedContact(this.receiver as SpeedContactSelectionActivity, p1 as String, this.context as ContactDetails)
            3 -> {
                val clickableViewHolder = this.receiver as ContactItemViewHolder
                // adapterPosition is NO_POSITION when the holder is no longer bound to an item,
                // for example while it is being removed, and then the click is dropped.
                val i = clickableViewHolder.adapterPosition
                if (i != RecyclerView.NO_POSITION) {
                    // The item at that position must be an AccountItem and the listener a
                    // ContactAccountListener, or the casts throw.
                    val mixedListAdapter = this.context as MixedListAdapter
                    (mixedListAdapter.currentList[i] as AccountItem).account.also { (mixedListAdapter.listener as ContactAccountListener).onAccountSelected(it) }
                }
            }
            4 -> {
                val clickableViewHolder2 = this.receiver as ClickableViewHolder2
                val j = clickableViewHolder2.adapterPosition
                if (j != RecyclerView.NO_POSITION) {
                    val mixedListAdapter2 = this.context as MixedListAdapter
                    // A null listener skips sending, while a non-null listener of another type
                    // than TypedHolder throws at the cast.
                    val emailItem = mixedListAdapter2.currentList[j] as EmailAddressItem
                    (mixedListAdapter2.listener as TypedHolder?)?.sendEmail(emailItem.email)
                }
            }
            5 -> {
                val e = p1 as Throwable?
                val h = this.receiver as CallbackToFutureAdapter.Completer<Any?>
                // p1 is the Deferred's completion cause, and null means it finished normally, so
                // getCompleted below returns the value instead of throwing.
                if (e != null) {
                    if (e is CancellationException) {
                        // The completer releases its references once the future is completed.
                        h.setCancelled()
                    } else {
                        h.setException(e)
                    }
                } else {
                    // getCompleted throws if the Deferred has not finished, so this branch depends
                    // on being invoked only after completion.
                    val value = (this.context as Deferred<Any?>).getCompleted()
                    h.set(value)
                }
            }
            else -> {
                // Column data1 gets the first organization value and data4 the first vCard title,
                // and an empty list stores null in that column.
                val contentValues = p1 as ContentValues
                contentValues.put("data1", (this.receiver as Organization).values.firstOrNull())
                contentValues.put("data4", (this.context as VCard).titles.firstOrNull()?.value)
            }
        }
        return Unit
    }
}
