package app.calls.jobs

/**
 * Progress of a contact export: IdleState, LoadingState, ErrorState or SuccessState.
 */
abstract class ResultState

/**
 * No export running.
 */
object IdleState : ResultState() {
    override fun toString(): String = "Idle"
}
