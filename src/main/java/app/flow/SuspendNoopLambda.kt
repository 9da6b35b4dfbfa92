/*
 * A one-argument suspend lambda with a two-state label, where label 1 rethrows any incoming
 * failure and completes with Unit. invoke builds a fresh instance through create and runs it once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * arity is passed to SuspendLambda, but create always builds the new instance with arity 1.
 */
internal class SuspendNoopLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), (Any?) -> Any? {

    // resume point: 0 before the first step, 1 after it
    private var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendNoopLambda(1, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(completion: Any?): Any? {
        val lambda = create(completion as Continuation<*>) as SuspendNoopLambda
        // The step's return value, including a suspension marker, is ignored, and invoke returns
        // Unit.
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed in on the first step before the label advances.
                `$result`.getOrThrow()
                label = 1
                // the call that belonged here is gone; reaching this point always fails
                throw NullPointerException()
            }
            1 -> {
                `$result`.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
