package app.flow

/**
 * State of a stored value read by SelectionMapCollector (kind 0): not read yet, read, failed to
 * read, or closed. The storage library keeps its own copy of these internal.
 */
abstract class UiState

object UnsetState : UiState()

class ReadyState(val value: Any?) : UiState()

class FailedState(val error: Throwable) : UiState()

class ClosedState(val error: Throwable) : UiState()
