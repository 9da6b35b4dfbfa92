@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import com.google.android.gms.internal.ads.Ub
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class CountedJobRunner(
    private val ub: Ub,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Consumer captured for the current message; it is kept only while a receive is pending and
     * cleared before it is called.
     */
    private var consumer: ((Any?, Any?) -> Any?)? = null
    // resume point: 1 while waiting for a message, 2 while the consumer handles it
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CountedJobRunner(ub, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as CountedJobRunner)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // The loop must start with a positive count: with 3 it runs until three messages
                // have been handled, while 0 fails with IllegalStateException.
                val counter = ub.F as AtomicInteger
                check(counter.get() > 0) { "Check failed." }
            }
            1 -> {
                val callback = consumer!!
                val message = `$result`.getOrThrow()
                // Cleared before the call, so a suspension inside the consumer resumes at branch
                // 2, which only decrements.
                consumer = null
                label = 2
                if (callback(message, this) === suspended) {
                    return suspended
                }
                // Non-suspending consumer: count down here, then fall into the loop for the next
                // message unless this was the last.
                if ((ub.F as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }
            2 -> {
                `$result`.getOrThrow()
                if ((ub.F as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            (ub.G as CoroutineScope).coroutineContext.ensureActive()
            val callback = ub.H as (Any?, Any?) -> Any?
            consumer = callback
            // The consumer and label are stored before the receive, so if it suspends, branch 1 resumes with
            // the same consumer.
            label = 1
            // The receive runs as a suspend block on this continuation, so when it suspends its
            // value comes back through branch 1.
            val lastArg = (suspend { (ub.I as ReceiveChannel<Any?>).receive() }).startCoroutineUninterceptedOrReturn(this)
            if (lastArg === suspended) {
                return suspended
            }
            consumer = null
            label = 2
            if (callback(lastArg, this) === suspended) {
                return suspended
            }
            // Reaching zero breaks out of the loop, and the lambda completes with Unit.
            if ((ub.F as AtomicInteger).decrementAndGet() == 0) {
                break
            }
        }
        return Unit
    }
}
