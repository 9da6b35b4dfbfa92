/*
 * Provides one reusable single-argument callback whose integer kind selects among many unrelated
 * small actions: finishing activities, handling back presses, completing futures and
 * continuations, ending calls, toggling list selection, and filling ContentValues rows from vCard
 * properties. The captured target is cast to whatever type the chosen branch needs, and the
 * argument is cast to the type that branch expects. A kind paired with a target or argument of the
 * wrong type fails with a ClassCastException at the cast. Only result produces a value; invoke
 * runs the same branch and discards it.
 */
package app.callbacks

import app.dialer.adapters.MixedListAdapter
import app.ads3.AdsManager
import app.ads3.ConsentManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.telecom.Call
import android.util.Log
import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity
import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity
import com.zentarel.phonecontacts.call.dialer.activities.IntroActivity
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.MergeContactNumberActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity
import com.zentarel.phonecontacts.call.dialer.activities.ThemeSetActivity
import com.zentarel.phonecontacts.call.dialer.fastscroller.FastScrollerThumbView
import com.zentarel.phonecontacts.call.dialer.fastscroller.FastScrollerView
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel
import app.dialer.dialogs.ContactDialog
import app.dialer.dialogs.StarRatingDialog
import ezvcard.property.Address
import ezvcard.property.Email
import ezvcard.property.StructuredName
import ezvcard.property.Telephone
import ezvcard.property.Url
import app.dialer.ui.ContactFragment
import app.bridge.TypedHolder
import app.dialer.SplashConsentCallback as ConsentListener
import app.dialer.TypedDelegate as RatingDialogListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Semaphore as SemaphoreImpl
import app.contacts2.CallUtils

// Single-argument callback whose behaviour is selected by [kind]; [target] is the captured object.
class CallbackLambda(val target: Any?, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    // Java callers hand it on as a Function1<? super T, Unit> (back callbacks, click listeners).
    override fun invoke(p1: Any?) {
        // The return value of result is dropped here, so branches that compute a string, a Date or
        // null (kinds 0, 3 and 16) are only useful when called through result directly.
        result(p1)
    }

    /**
     * Returns Unit for every side-effect branch; only kinds 0, 3 and 16 return something else.
     */
    fun result(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Renders one element of the target collection, printing a placeholder when the
                // element is the collection itself so its toString cannot recurse forever. A null
                // element yields the string "null".
                return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            1 -> {
                // Completion handler for the job behind a JobListenableFuture, which mirrors the
                // job's outcome onto the underlying future.
                val throwable = p1 as Throwable?
                val deferred = target as JobListenableFuture<*>
                if (throwable == null) {
                    // A null throwable means normal completion, so the underlying future must
                    // already be done; require throws IllegalArgumentException if it is not.
                    require(deferred.underlying.isDone)
                } else if (throwable is CancellationException) {
                    // Cancellation is forwarded as a cancel with interruption allowed, not
                    // reported as an exception.
                    deferred.underlying.cancel(true)
                } else {
                    val completableFuture = deferred.underlying
                    // Any other failure is unwrapped by one level of cause, if there is one,
                    // before being set on the future.
                    completableFuture.setException(throwable.cause ?: throwable)
                }
                return Unit
            }
            2 -> {
                // Runs when the store's scope finishes; a non-null throwable is published
                // downstream as a Final state.
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    val channel = target as SingleProcessDataStore<Any?>
                    channel.downstreamFlow.value = Final(throwable)
                }
                // The file path is released in every case, failed or not, so the same file can be
                // opened by another store afterwards.
                val dataStore = target as SingleProcessDataStore<*>
                // The shared set of active files is only changed while holding its lock.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(dataStore.file.absolutePath)
                }
                return Unit
            }
            3 -> {
                // The argument is an inclusive range of character indices into the captured text.
                val matchResult = p1 as IntRange
                val charSequence = target as CharSequence
                // Adds one to last because the range is inclusive but subSequence's end is
                // exclusive; for example, the range 2..4 over "abcdef" yields "cde".
                return charSequence.subSequence(matchResult.first, matchResult.last + 1).toString()
            }
            4 -> {
                val value = Unit
                (target as Continuation<Unit>).resume(value)
                return value
            }
            5 -> {
                (target as CallFeatureActivity).finish()
                return Unit
            }
            6 -> {
                val call = p1 as Call
                // State 2 is STATE_RINGING in android.telecom.Call, so a ringing call is rejected
                // without a message, and any other call is disconnected.
                if (call.getState() == 2) {
                    call.reject(false, null)
                } else {
                    call.disconnect()
                }
                (target as ArrayList<Call>).remove(call)
                return Unit
            }
            7 -> {
                val exportableContacts = p1 as ExportableContacts
                // Toggles selection of the tapped contact by building a new list instead of
                // changing items in place.
                val viewModel: ExportContactViewModel = (target as ExportContactSelectorActivity).getViewModel()
                val contactId = exportableContacts.id
                val contactsLiveData = viewModel.contacts
                val value = contactsLiveData.value as Iterable<ExportableContacts>
                val destination = value.map { item ->
                    if (!item.isAlphabeticIndex && item.id == contactId) {
                        item.copy(isSelected = !item.isSelected)
                    } else {
                        item
                    }
                }
                // Assigning a new list notifies the LiveData's observers.
                contactsLiveData.value = destination
                return Unit
            }
            8 -> {
                val importableContact = p1 as ImportableContact
                (target as ImportContactSelectorActivity).getViewModel().toggleSelection(importableContact.id)
                return Unit
            }
            9 -> {
                (target as IntroActivity).goToNextPage()
                return Unit
            }
            10 -> {
                val sharedPreferences: SharedPreferences = CallUtils.preferences
                // Onboarding is completed only when the stored flag is false or absent.
                val firstShownLanguage: Boolean = sharedPreferences.getBoolean("isLanguageLaunched", false)
                val languageActivity = target as LanguageActivity
                if (!firstShownLanguage) {
                    languageActivity.completeOnboarding()
                }
                // The activity is finished whether or not onboarding was completed.
                languageActivity.finish()
                return Unit
            }
            11 -> {
                (target as MergeContactNumberActivity).finish()
                return Unit
            }
            12 -> {
                // Back-press handling, checked in order: clear the contact selection, then return
                // to page 1, then offer a rating dialog, then exit on a confirmed second press.
                val mainActivity = target as NewMainActivity
                val callLogFragment = mainActivity.listener
                // A loading value of true on the contact fragment's view model is taken as the
                // selection state, so that back press only deselects.
                if (callLogFragment != null && (callLogFragment as ContactFragment).viewModel.loading.value) {
                    callLogFragment.viewModel.deselectAll()
                } else if (mainActivity.binding.viewPager.getCurrentItem() != 1) {
                    mainActivity.binding.viewPager.setCurrentItem(1)
                } else {
                    val sharedPreferences2: SharedPreferences = CallUtils.preferences
                    if (!sharedPreferences2.getBoolean("hasAppGotRating", false) && !NewMainActivity.ratingDialogShown) {
                        // The flag lives on the companion object, so the rating dialog appears at
                        // most once while it stays set, unless the app has already been rated.
                        NewMainActivity.ratingDialogShown = true
                        StarRatingDialog(mainActivity, RatingDialogListener(mainActivity, 0))
                    } else if (mainActivity.tabIndex == 1) {
                        Log.d("NewMainActivity", "handleOnBackPressed: finishing")
                        AdsManager.adLoadingFlag = true
                        // The ad-loading flag is set before all activities in the task are
                        // finished.
                        mainActivity.finishAffinity()
                    } else {
                        // For example, starting from 0, the first press raises it to 1 and shows
                        // the toast, and the next press exits.
                        mainActivity.tabIndex = mainActivity.tabIndex + 1
                        CallUtils.showToastMessage(mainActivity, "Click Again To Exit")
                    }
                }
                return Unit
            }
            13 -> {
                (target as SpeedDialActivity).finish()
                return Unit
            }
            14 -> {
                val elapsedTimeMs: Int = (p1 as Number).toInt()
                val activity = target as SplashActivity
                // Values below 30000 go straight to the next activity with argument 1; otherwise a
                // consent helper is created, stored on the activity, and asked to gather consent.
                if (elapsedTimeMs < 30000) {
                    activity.launchNextActivity(1)
                } else {
                    Log.d("SplashActivity", "requestConsent: ")
                    val adsManager = ConsentManager.Companion
                    val applicationContext: Context = activity.applicationContext
                    val consentHelper = adsManager.getAdsHelper(applicationContext)
                    activity.googleMobileAdsConsentManager = consentHelper
                    // The listener receives the activity so it can continue the splash flow once
                    // consent gathering ends.
                    consentHelper.gatherConsent(activity, ConsentListener(activity))
                }
                return Unit
            }
            15 -> {
                (target as ThemeSetActivity).finish()
                return Unit
            }
            16 -> {
                val simpleDateFormat = p1 as SimpleDateFormat
                val eventDate = target as EventDate
                return try {
                    // Returns the parsed Date, or null when the stored string does not match the
                    // given format.
                    simpleDateFormat.parse(eventDate.date)
                } catch (unused: ParseException) {
                    null
                }
            }
            17 -> {
                // Does nothing when the adapter has no listener; otherwise the listener's target
                // must be a ContactDetailsActivity.
                val holder = (target as MixedListAdapter).listener as TypedHolder?
                if (holder != null) {
                    val contactActivity = holder.target as ContactDetailsActivity
                    try {
                        // The ad-loading flag is set before leaving for the system ringtone
                        // picker.
                        AdsManager.adLoadingFlag = true
                        val intent: Intent = Intent("android.intent.action.RINGTONE_PICKER")
                        intent.putExtra("android.intent.extra.ringtone.TYPE", 1)
                        intent.putExtra("android.intent.extra.ringtone.TITLE", "Select Tone")
                        val contactDetails: ContactDetails? = contactActivity.contactDetails
                        // The current ringtone is preselected in the picker when the contact has
                        // one.
                        val str = contactDetails?.ringtone
                        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(str))
                        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false)
                        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true)
                        // The pick comes back through the activity's settings launcher. Any
                        // exception while building or launching the intent shows a toast instead.
                        contactActivity.settingsLauncher.launch(intent)
                    } catch (unused2: Exception) {
                        CallUtils.showToastMessage(contactActivity, "No Valid App Found")
                    }
                }
                return Unit
            }
            18 -> {
                val isActivated: Boolean = p1 as Boolean
                (target as FastScrollerThumbView).setActivated(isActivated)
                return Unit
            }
            19 -> {
                (target as FastScrollerView).postUpdateItemIndicators()
                return Unit
            }
            20 -> {
                (target as SemaphoreImpl).release()
                return Unit
            }
            21 -> {
                (target as ContactDialog).dismiss()
                return Unit
            }
            22 -> {
                (p1 as ContentValues).put("data1", target as String)
                return Unit
            }
            23 -> {
                (p1 as ContentValues).put("data2", (target as StructuredName).getGiven())
                return Unit
            }
            24 -> {
                (p1 as ContentValues).put("data1", (target as Url).getValue())
                return Unit
            }
            25 -> {
                val contentValues = p1 as ContentValues
                contentValues.put("data1", (target as Telephone).getText())
                // Phone and email rows both set a fixed type code of 2 in data2 alongside the
                // value in data1.
                contentValues.put("data2", 2)
                return Unit
            }
            26 -> {
                val contentValues5 = p1 as ContentValues
                contentValues5.put("data1", (target as Email).getValue())
                contentValues5.put("data2", 2)
                return Unit
            }
            27 -> {
                (p1 as ContentValues).put("data15", target as ByteArray)
                return Unit
            }
            28 -> {
                val contentValues2 = p1 as ContentValues
                val address = target as Address
                // Each address part goes to its own column; a part the vCard lacks is stored as
                // null.
                contentValues2.put("data4", address.getStreetAddress())
                contentValues2.put("data7", address.getLocality())
                contentValues2.put("data8", address.getRegion())
                contentValues2.put("data9", address.getPostalCode())
                contentValues2.put("data10", address.getCountry())
                return Unit
            }
            else -> {
                // Catches every kind not listed above, including negative ones. It writes the
                // temporal as a date with a four-digit year, a two-digit month and a two-digit
                // day, using the default locale, and sets the type code to 3.
                val contentValues3 = p1 as ContentValues
                contentValues3.put("data1", DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(target as Temporal))
                contentValues3.put("data2", 3)
                return Unit
            }
        }
    }
}
