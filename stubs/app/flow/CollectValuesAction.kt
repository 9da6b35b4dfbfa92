// Placeholder for an internal part of AndroidX DataStore (the test that skips the states its data flow started from) that
// the copied, unreached code in app/flow/ValueCollector.kt names (nothing constructs ValueCollector); only the members it
// names, so that it compiles; nothing runs it.
package app.flow

import kotlin.coroutines.Continuation

class CollectValuesAction(snapshot: UiState?, continuation: Continuation<*>?) : suspend (UiState) -> Boolean {
    override suspend fun invoke(state: UiState): Boolean = throw UnsupportedOperationException()
}
