@file:Suppress("UNCHECKED_CAST")

package app.flow

import app.contacts2.CallUtils
import app.dialer.ui.ContactFragment
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel
import com.google.android.gms.internal.ads.Ub
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One callback class for five uses. caseIndex picks the branch, and the meaning of callback, state
 * and target depends on that branch. Any index other than 0 to 3 takes the account branch.
 */
class DispatchingCallback(
    private val callback: Any?,
    private val state: Any?,
    private val target: Any?,
    private val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes caseIndex 0 and uses UndeliveredMessageHandler.INSTANCE as target.
     */
    constructor(onComplete: B6.a_2, ub: Ub) : this(onComplete, ub, UndeliveredMessageHandler.INSTANCE, 0)

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val err = value as Throwable
                val lambda = callback as (Throwable) -> Unit
                val ub = state as Ub
                val checkerLocal = ub.I as Z6.h
                // The callback runs first, then checkerLocal.j, and only then is the queue
                // drained.
                lambda(err)
                checkerLocal.j(err, false)
                // hand every message still queued to the undelivered-element handler
                do {
                    var pending: Any? = checkerLocal.o()
                    // A Z6.n_2 element ends the drain just as null does.
                    if (pending is Z6.n_2) {
                        pending = null
                    }
                    if (pending != null) {
                        (target as (Any?, Any?) -> Any?)(pending, err)
                    }
                } while (pending != null)
            }
    
            1 -> {
                val err = value as Throwable
                val delegate = Z6.j_2.l
                // Skipped entirely when callback is the shared Z6.j_2.l instance.
                if (callback !== delegate) {
                    val ctx = (state as Z6.h).F
                    val checker = (target as f7.e_2).E
                    val cancelCause = c7.a_2.a(ctx, callback, null)
                    if (cancelCause != null) {
                        X6.z_2.l(checker, cancelCause)
                    }
                }
            }
    
            2 -> {
                val clicked = value as LanguageModel
                val ref = callback as Ref.ObjectRef<String?>
                ref.element = clicked.langCode
                val list = state as List<LanguageModel>
                // Builds a new list and leaves the input list untouched. Every entry whose
                // langCode equals the clicked one is marked, so duplicate codes all end up
                // selected.
                val next = list.map {
                    it.copy(isSelected = it.langCode == ref.element)
                }
                (target as LanguageActivity).adapter.submitList(next)
            }
    
            3 -> {
                val t = value as Throwable
                val lambda = callback as (Throwable) -> Unit
                val cancelCause = c7.a_2.a(lambda, state, null)
                if (cancelCause != null) {
                    X6.z_2.l((target as CoroutineContext), cancelCause)
                }
            }
    
            else -> {
                val newAccount = value as ContactAccount
                // A null type or name is stored as an empty string.
                val newType = newAccount.type ?: ""
                CallUtils.preferences.edit().putString("account_type", newType).apply()
                val newName = newAccount.name ?: ""
                CallUtils.preferences.edit().putString("account_name", newName).apply()
                // Compares the raw, possibly null values with the previous ones. For example,
                // previous type "" against new type null counts as a change.
                if (newAccount.type != callback as String? || newAccount.name != state as String?) {
                    val vm = (target as ContactFragment).getViewModel()
                    // apply() updates the in-memory preferences immediately, so these reads return
                    // the values just written.
                    val tpe = CallUtils.preferences.getString("account_type", "")!!
                    val nm = CallUtils.preferences.getString("account_name", "")!!
                    vm.saveContact(tpe, nm)
                }
            }
        }
        return Unit
    }
}
