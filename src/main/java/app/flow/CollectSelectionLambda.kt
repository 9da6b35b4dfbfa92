/*
 * A two-argument suspend lambda that walks `$confirmedItems` and logs every element it reaches
 * through AppLog. It keeps its place between resumptions in savedIterator, saved, pending and
 * label. invokeSuspend resumes at label 0, 1 or 2, rebuilds the iterator and target list from
 * those fields, and returns the carried result once the iterator is exhausted. create copies the
 * captured lists into a fresh instance and stores the argument in saved, so invoke must go through
 * create before invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import app.bridge.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CollectSelectionLambda(
    private val `$confirmedItems`: List<Any?>,
    private val `$selected`: MutableList<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Iterator over `$confirmedItems`, kept between steps so a resumed pass continues after the
     * element it last logged.
     */
    private var savedIterator: Iterator<Any?>? = null
    /**
     * Result carried from the step before a check, handed back as res when the check answers
     * false.
     */
    private var pending: Any? = null
    // resume point: 1 after checking an element, 2 after the follow-up step
    private var label = 0
    // holds the lambda argument before the first step, the target list afterwards
    private var saved: Any? = null

    /**
     * Builds a new instance sharing the same captured lists; the argument lands in saved, which
     * label 0 reads as the initial result.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CollectSelectionLambda(`$confirmedItems`, `$selected`, completion as Continuation<Any?>)
        lambda.saved = value
        return lambda as Continuation<Unit>
    }

    /**
     * Runs a fresh instance with a successful Unit result, so the label and fields of the receiver
     * are left untouched.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as CollectSelectionLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        var res: Any?
        val iterator: Iterator<Any?>
        val list: MutableList<Any?>
        when (label) {
            0 -> {
                // Rethrows a failure passed in on the first step before any state is read.
                `$result`.getOrThrow()
                res = saved
                iterator = `$confirmedItems`.iterator()
                list = `$selected`
            }
            1 -> {
                val previous = pending
                iterator = savedIterator!!
                list = saved as MutableList<Any?>
                // The resumed value is the answer for the element logged last; anything other than
                // a Boolean fails the cast.
                val shouldAdd = `$result`.getOrThrow() as Boolean
                if (shouldAdd) {
                    list.add(SuspendNoopLambda(1, null))
                    saved = list
                    savedIterator = iterator
                    pending = null
                    label = 2
                    // the call that belonged here is gone; reaching this point always fails
                    throw NullPointerException()
                }
                res = previous
            }
            2 -> {
                iterator = savedIterator!!
                list = saved as MutableList<Any?>
                res = `$result`.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An empty `$confirmedItems` ends on the first pass and returns the lambda argument that
        // create stored in saved.
        if (!iterator.hasNext()) {
            return res
        }
        // The element is logged before state is stored, and label 1 then expects a Boolean answer
        // for it.
        AppLog.log(iterator.next())
        saved = list
        savedIterator = iterator
        pending = res
        label = 1
        // the call that belonged here is gone; reaching this point always fails
        throw NullPointerException()
    }
}
