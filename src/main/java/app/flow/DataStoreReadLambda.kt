/*
 * A suspend lambda that reacts to a ViewAction against `$viewState`. An ErrorState may start a
 * fresh read, and a RemoveBlockedResultHandler is passed to CallLogViewModel2.applyUpdate. label
 * is set before each suspending call, so a resumption at 1 or 2 only rethrows a failure and
 * returns Unit. Any other action type finishes at once with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DataStoreReadLambda(
    private val `$viewState`: CallLogViewModel2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    // resume point: 1 after a read, 2 after an update
    private var label = 0

    /**
     * The action given to create; it is read once, on the first step.
     */
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = DataStoreReadLambda(`$viewState`, completion as Continuation<Any?>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(action: Any?, completion: Any?): Any? {
        return (create(action as ViewAction, completion as Continuation<*>) as DataStoreReadLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                val action = value as ViewAction
                if (action is ErrorState) {
                    label = 1
                    // The state is sampled once, and FailedState is compared by identity with the
                    // state the ErrorState carries, so an equal but distinct failure does not read
                    // again.
                    val state = `$viewState`.stateFlow.value as UiState
                    // only an unset state, or the same failed state the reader saw, triggers a new read
                    val outcome: Any? = when {
                        state is ReadyState -> Unit
                        state is FailedState ->
                            if (state === action.lastState) `$viewState`.readAndInit(this) else Unit
                        state == UnsetState -> `$viewState`.readAndInit(this)
                        // A closed state rejects the read with IllegalStateException, and that
                        // failure ends this lambda.
                        state is ClosedState -> throw IllegalStateException("Can't read in final state.")
                        else -> Unit
                    }
                    // Both readAndInit's result and Unit land here; only the suspension marker
                    // returns early.
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (action is RemoveBlockedResultHandler) {
                    label = 2
                    if (CallLogViewModel2.applyUpdate(`$viewState`, action, this) === suspended) {
                        return suspended
                    }
                }
            }
            // A resumption after either call rethrows its failure and drops the result value.
            1, 2 -> `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
