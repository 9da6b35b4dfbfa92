/*
 * Acts as one callback object for many unrelated interfaces: each instance carries a kind number
 * and a target, and most callbacks cast target to the one type they expect, so a delegate works
 * only for the callbacks matching what it was built with. Kind picks the starting target when none
 * is passed and chooses between branches in onActivityResult and y. The callbacks cover Room
 * migration grouping, contact list and call log updates, inset handling, turning a Task into a
 * coroutine result, profile installer logging, billing and permission results, contact selection,
 * rating handling and serialisation.
 */
package app.dialer

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import androidx.profileinstaller.ProfileInstallReceiver
import app.contacts2.CallUtils
import app.contacts2.SelectionCallback
import app.ads3.AdsManager
import app.dialer.adapters.ContactViewHolder2
import app.dialer.ui.ContactFragment
import com.android.billingclient.api.ProxyBillingActivityV2
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.Ry
import com.google.android.gms.internal.ads.if_
import app.material.CollapsingToolbarLayout
import app.material.NavigationRailView
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstaller
import androidx.room.migration.Migration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.zentarel.phonecontacts.call.dialer.R
import io.reactivex.rxjava3.functions.Consumer
import android.widget.ProgressBar
import android.widget.TextView
import app.dialer.ui.ContactListFragment
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem

/** Shared callback object: [kind] selects the behaviour and [target] holds the object it acts on. */
class TypedDelegate(var target: Any?, val kind:Int): if_, K.z_2, com.google.android.material.internal.N_2,
    ActivityResultCallback<Any?>, OnCompleteListener<Any?>, SelectionCallback, Ry, Consumer<Any>, ProfileInstaller.DiagnosticsCallback, Observer<Any?>, v4.c_2, v1.q_2, v1.A_2
{
    companion object {
        /**
         * Starting target for the one-argument constructor: kind 20 gets the LinkedHashMap that
         * addMigrations expects, kind 23 a v1.y_2, kind 24 a HashMap, and every other kind a new
         * ConcurrentHashMap, the last expression of the else block.
         */
        private fun initialTarget(kind: Int): Any = when (kind) {
            20 -> LinkedHashMap<Any, Any?>()
            23 -> v1.y_2(7)
            24 -> HashMap<Any, Any?>()
            else -> {
                AtomicInteger(0)
                ConcurrentHashMap<Any, Any?>()
            }
        }
    }

    // Kind alone; for example TypedDelegate(20) holds an empty LinkedHashMap ready for
    // addMigrations.
    constructor(kind:Int): this(initialTarget(kind),kind)

    // The flag's value is not read; target starts null and must be assigned before any callback
    // that casts it.
    constructor(kind: Int, empty: Boolean): this(null, kind)

    // Groups migrations in target as a map from start version to a TreeMap keyed by end version,
    // so each start version's targets stay sorted by end version. A second migration with the same
    // start and end replaces the first after a warning under the ROOM tag; adding 1→2, then 1→3,
    // then another 1→2 leaves {1: {2: second, 3: ...}}. Needs target to be the LinkedHashMap made
    // for kind 20.
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val field = migration.startVersion
            val migrations1 = (target as LinkedHashMap<Any, Any?>).getOrPut(field){ TreeMap<Any, Any?>() } as TreeMap<Any, Any?>
            val endKey = migration.endVersion
            if (migrations1.containsKey(endKey)) {
                Log.w("ROOM", "Overriding migration " + migrations1[endKey] + " with " + migration)
            }
            migrations1[endKey] = migration
        }
    }

    // Pushes a new contact list into the ContactViewModel in target only when it differs by equals
    // from the stored one, so identical reloads do not emit again. LiveData.setValue must run on
    // the main thread, so this consumer has to be called there.
    override fun accept(o: Any) {
        val value = o as List<ContactDetails>
        val viewModel = target as ContactViewModel
        if (viewModel.contactList!=value){
            viewModel.contactsLiveData.setValue(value)
            viewModel.contactList= value
        }
    }

    // Kind 4: the recent calls that ContactListFragment's view model loaded fill its list; the
    // progress bar goes, and the empty text shows only when there are none.
    override fun onChanged(value: Any?) {
        val fragment = target as ContactListFragment
        val items = value as List<CallLogItem>
        (fragment.binding.data3 as ProgressBar).visibility = View.GONE
        (fragment.binding.data2 as TextView).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // The progress bar and empty text are updated before the list is handed over.
        fragment.adapter.submitList(items)
    }

    override fun b(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // Target must be the ContentResolver passed along with the uri.
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun c(view: View, windowInsets: K.H0_2): K.H0_2 {
        // Hands inset changes to the CollapsingToolbarLayout in target and returns whatever insets
        // it gives back.
        return (target as CollapsingToolbarLayout).onWindowInsetChanged(windowInsets)
    }

    // Resumes the coroutine held in target from a finished Task: an exception resumes it with that
    // exception, a cancelled task without one cancels it, and otherwise it resumes with the
    // result. The exception check comes first because task.result throws for a failed task.
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as CancellableContinuation<Any?>
        val e1 = task.exception
        if (e1 == null) {
            if (task.isCanceled)
                continuation.cancel(null)
            else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(e1)
        }
    }

    // Logs the name of a known profile installer diagnostic; any other code logs an empty message,
    // and data is not read.
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        val message = when (code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", message)
    }

    // Adds inset sizes to the padding on the sides the NavigationRailView in target asks for, then
    // applies it and returns the insets unchanged. padding.a, b, c and d feed start, top, end and
    // bottom of setPaddingRelative, so top insets add to b and bottom to d; which of insets.a or
    // insets.c goes to the start side depends on K_2.p(view).
    override fun f(view: View, windowInsets: K.H0_2, padding: com.google.android.material.internal.O_2): K.H0_2 {
        val insets = windowInsets.a.f(7)
        val navigationRailView = target as NavigationRailView
        if (navigationRailView.shouldApplyWindowInsetPadding(navigationRailView.paddingTopSystemWindowInsets)) {
            padding.b += insets.b
        }
        if (navigationRailView.shouldApplyWindowInsetPadding(navigationRailView.paddingBottomSystemWindowInsets)) {
            padding.d += insets.d
        }
        if (navigationRailView.shouldApplyWindowInsetPadding(navigationRailView.paddingStartSystemWindowInsets)) {
            padding.a += if (com.google.android.material.internal.K_2.p(view)) insets.c else insets.a
        }
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return windowInsets
    }

    // Kind 9 receives a permission result map and removes the oldest pending entry from target.E,
    // logging when none is queued or target.c.j cannot find it; every other kind treats o as a
    // billing ActivityResult.
    override fun onActivityResult(o: Any?) {
        when(kind){
            9->{
                val value= o as Map<*,*>
                val keys = (value.keys as Set<String>).toTypedArray()
                // Granted maps to 0 and denied to -1 in the map's iteration order, so {a=true,
                // b=false} gives [0, -1].
                val values=ArrayList(value.values).map { if (it as Boolean) 0 else -1 }.toList().toIntArray()
                // pollFirst removes the entry even when the lookup below then fails, so each
                // result consumes at most one entry.
                val launchedFragment: f0.N_2? = (target as f0.S_2).E.pollFirst() as f0.N_2?
                if (launchedFragment == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val fragment = (target as f0.S_2).c.j(launchedFragment.E)
                    if (fragment == null) {
                        Log.w(
                            "FragmentManager",
                            "Permission request result delivered for unknown Fragment " + launchedFragment.E
                        )
                    }
                }

            }
            else->{
                // Reads the response code from n_2.a's result for the intent, forwards it with the
                // intent's extras to the activity's receiver when one is set, logs unless the
                // result was RESULT_OK (-1) with response code 0, and finishes the activity in
                // every case.
                val result = o as ActivityResult
                val proxyBillingActivityV2 = target as ProxyBillingActivityV2
                val safeIntent = result.data
                val bundleInternal = com.google.android.gms.internal.play_billing.n_2.a(safeIntent, "ProxyBillingActivityV2")
                val responseCode = bundleInternal.c
                val resultReceiver = proxyBillingActivityV2.a0
                if (resultReceiver != null) {
                    // A null intent sends null extras.
                    val extras = safeIntent?.extras
                    resultReceiver.send(responseCode, extras)
                }
                val resultCode = result.resultCode
                if (resultCode != -1 || responseCode != 0) {
                    com.google.android.gms.internal.play_billing.n_2.c(
                        "ProxyBillingActivityV2",
                        "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
                    )
                }
                proxyBillingActivityV2.finish()
            }
        }
    }

    // Names a known profile install result and logs it, at error level with o as the throwable for
    // 6, 7 and 8 and at debug level otherwise, then stores the code as the receiver's result code.
    // Unlisted codes such as 9 log an empty message; for 6 to 8, o must be a Throwable or null or
    // the cast throws.
    override fun onResultReceived(i: Int, o: Any?) {
        val reason = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i in arrayOf(6, 7, 8)) {
            Log.e("ProfileInstaller", reason, o as Throwable?)
        } else {
            Log.d("ProfileInstaller", reason)
        }
        (target as ProfileInstallReceiver).resultCode = i
    }

    // Writes o through an h5.e_2 built on a StringWriter from the four settings fields of the
    // h5.d_2 in target, then calls j and flushes before the text is read. An IOException is
    // swallowed and whatever was written before it is returned; a wrong target type throws
    // ClassCastException, which the catch does not cover.
    fun serialize(o:Any?): String {
        val stringWriter= StringWriter()
        try {
            val settings=target as h5.d_2
            val serializer=h5.e_2(stringWriter,settings.a,settings.b,settings.c,settings.d)
            serializer.h(o)
            serializer.j()
            serializer.b.flush()
        }catch (e: IOException){

        }
        return stringWriter.toString()
    }

    // Selection key for adapter position i: the contact id when that row holds ContactDetails,
    // null for any other row type; i outside currentList throws.
    override fun getKeyAt(i: Int): String? {
        val fragment = target as ContactFragment
        return if (
            fragment.contactAdapter.currentList[i] is ContactDetails
        ) (fragment.contactAdapter.currentList[i] as ContactDetails).id else null
    }

    // Allows a selection only when the touch lies inside the row's itemSelectionBox in screen
    // coordinates, so f1 and f2 must be screen x and y. A box at (40, 300) sized 24 by 24 accepts
    // (50, 310) but not (70, 310); rows not laid out or not ContactViewHolder2 give false.
    override fun canStartSelection(i: Int, f1: Float, f2: Float): Boolean {
        val findViewHolderForAdapterPosition = (target as ContactFragment).binding.rvContactList.findViewHolderForAdapterPosition(i)
        (findViewHolderForAdapterPosition as? ContactViewHolder2)?.let { holder ->
            val e = holder.itemView.findViewById<View>(R.id.itemSelectionBox)
            val cbPos = IntArray(2)
            e.getLocationOnScreen(cbPos)
            val cbX = cbPos[0]
            val cbY = cbPos[1]

            return f1 >= cbX && f1 <= cbX + e.width && f2 >= cbY && f2 <= cbY + e.height
        }
        return false
    }

    // With z true, i is a rating: 1 to 3 stores hasAppGotRating true and shows a toast, 4 or 5
    // requests a Play review flow and launches it only if the request succeeds, leaving the
    // preference untouched, and any other value stores false. With z false only -1 acts: it sets
    // AdsManager.appOpenAdShown and finishes the activity and those below it in the task with the
    // same affinity. Target must be NewMainActivity on these paths.
    fun handleRatingResult(i:Int, z:Boolean) {
     if (z){
         if (i in 1..3){
             CallUtils.preferences.edit{
                 putBoolean("hasAppGotRating",true)
             }
             Toast.makeText(target as NewMainActivity, "Thanks For Rating !!", Toast.LENGTH_SHORT).show()
         }
         else if (i in 4..5){
             Log.d("NewMainActivity", "setRating: 5")
             val activity = target as NewMainActivity
             // Falls back to the activity itself when applicationContext is null.
             val context=activity.applicationContext?:activity
             val reviewHolder=ReviewManagerFactory.create(context)
             val task = reviewHolder.requestReviewFlow()
             task.addOnCompleteListener { request -> if (request.isSuccessful) reviewHolder.launchReviewFlow(activity, request.result) }
         }
         else{
             CallUtils.preferences.edit{
                 putBoolean("hasAppGotRating",false)
             }
         }

     }else{
         if (i==-1){
             Log.d("NewMainActivity", "handleOnBackPressed: finishing")
             AdsManager.appOpenAdShown=true
             (target as NewMainActivity).finishAffinity()
         }
     }
    }

    // All four arguments are ignored; zzaa runs only when target's H is not null.
    override fun m(name: String, versionCode: Int, versionName: String, isPreInstall: Boolean) {
        (target as com.google.android.gms.ads.internal.overlay.i_2).H?.zzaa()
    }

    // Flips this contact's selection through the fragment's view model.
    override fun onSelectionChanged(contactId: String) {
        (target as ContactFragment).viewModel.toggleSelection(contactId)
    }

    override fun isSelectionEnabled(): Boolean {
        return (target as ContactFragment).viewModel.loading.value
    }

    // True only when a contact with this id is in the current state and marked selected; an
    // unknown id gives false.
    override fun isSelected(contactId: String): Boolean {
        return (target as ContactFragment).viewModel.contactsState.value.find { it.id == contactId }?.isSelected == true
    }

    // Kind 23 wraps target as the v1.y_2 that the one-argument constructor sets for it; every
    // other kind wraps this delegate in v1.B_2. Argument v is not read.
    override fun y(v: v1.v_2): v1.p_2 {
        return when (kind) {
            23 -> v1.c_2(target as v1.y_2,1)
            else -> v1.B_2(this)
        }
    }

    override fun zza_4(): F4.b_2 {
        // Passes target's own G back into its k3 with "BANNER" and an empty Bundle, then casts
        // W.a() of the result.
        return ((target as l3.i_2).k3((target as l3.i_2).G, null, "BANNER", null, null, 0, null, Bundle(), null).W.a() as F4.b_2)
    }

    override fun zza_2(): Any {
        // Target must itself be a v4.c_2; a null from its zza_2 becomes a NullPointerException
        // instead of a return value, and a non-null value of another type throws
        // ClassCastException.
        return (target as v4.c_2).zza_2() as u4.e_2? ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
