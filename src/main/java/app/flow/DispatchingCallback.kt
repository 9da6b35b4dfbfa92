/*
 * A single-argument callback whose behaviour caseIndex chooses, reusing callback, state and target
 * as differently typed inputs in each case. Case 0 runs a completion callback and then drains a
 * channel. Cases 1 and 3 pass an element to an undelivered-element handler and report any
 * exception it throws to a coroutine context. Case 2 marks the clicked language in a list, and any
 * other index saves a chosen account to preferences. The three fields must match the types the
 * chosen case casts them to, and invoke returns Unit in every case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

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
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.selects.SelectInstance

class DispatchingCallback(
    private val callback: Any?,
    private val state: Any?,
    private val target: Any?,
    private val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes caseIndex 0; onUndelivered receives each message still queued.
     */
    constructor(onComplete: (Throwable) -> Unit, ub: Ub, onUndelivered: (Any?, Any?) -> Any?) : this(onComplete, ub, onUndelivered, 0)

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val err = value as Throwable
                val lambda = callback as (Throwable) -> Unit
                val ub = state as Ub
                // The channel cast from ub.I, the same queue whose leftover messages are drained
                // below.
                val checkerLocal = ub.I as Channel<Any?>
                // The callback runs first, then the queue is closed, and only then is it
                // drained.
                lambda(err)
                // Closing with err first means tryReceive below sees only what was already
                // buffered, so the drain comes to an end.
                checkerLocal.close(err)
                // hand every message still queued to the undelivered-element handler
                do {
                    // A closed or empty queue gives null, which ends the drain.
                    val pending: Any? = checkerLocal.tryReceive().getOrNull()
                    // Each drained message goes to target together with the same err; with three
                    // queued messages the handler runs three times.
                    if (pending != null) {
                        (target as (Any?, Any?) -> Any?)(pending, err)
                    }
                } while (pending != null)
            }
    
            1 -> {
                val err = value as Throwable
                val delegate = CHANNEL_CLOSED
                // Skipped entirely when callback is the closed-channel marker.
                if (callback !== delegate) {
                    // The channel's onUndeliveredElement must be set here, or the !! throws
                    // NullPointerException.
                    val ctx = (state as BufferedChannel<Any?>).onUndeliveredElement!!
                    val checker = (target as SelectInstance<*>).context
                    // An exception thrown by the handler is caught and returned instead of thrown,
                    // then delivered to the select's context.
                    val cancelCause = ctx.callUndeliveredElementCatchingException(callback, null)
                    if (cancelCause != null) {
                        handleCoroutineException(checker, cancelCause)
                    }
                }
            }
    
            2 -> {
                val clicked = value as LanguageModel
                val ref = callback as Ref.ObjectRef<String?>
                // The clicked code is stored in the shared ref first, so the comparison below and
                // the ref's other holders see it.
                ref.element = clicked.langCode
                val list = state as List<LanguageModel>
                // Builds a list of copies where only entries whose langCode equals the clicked
                // code are selected; for [en, fr, de], clicking fr gives false, true, false.
                val next = list.map {
                    it.copy(isSelected = it.langCode == ref.element)
                }
                (target as LanguageActivity).adapter.submitList(next)
            }
    
            3 -> {
                val t = value as Throwable
                val lambda = callback as (Any?) -> Unit
                // state is the element passed to the handler; an exception from the handler is
                // reported to target's context instead of propagating.
                val cancelCause = lambda.callUndeliveredElementCatchingException(state, null)
                if (cancelCause != null) {
                    handleCoroutineException((target as CoroutineContext), cancelCause)
                }
            }
    
            else -> {
                val newAccount = value as ContactAccount
                // A missing type or name is stored as an empty string.
                val newType = newAccount.type ?: ""
                CallUtils.preferences.edit().putString("account_type", newType).apply()
                val newName = newAccount.name ?: ""
                CallUtils.preferences.edit().putString("account_name", newName).apply()
                // Compares the raw account fields, not the stored strings, with the previous
                // values in callback and state; a null type against a previous empty string counts
                // as a change.
                if (newAccount.type != callback as String? || newAccount.name != state as String?) {
                    val vm = (target as ContactFragment).viewModel
                    // Reads back the values just written, so saveContact gets empty strings in
                    // place of nulls.
                    val tpe = CallUtils.preferences.getString("account_type", "")!!
                    val nm = CallUtils.preferences.getString("account_name", "")!!
                    vm.saveContact(tpe, nm)
                }
            }
        }
        return Unit
    }
}
