package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/**
 * Runs a collection over viewModel.state, skipping leading states with a filter built from the
 * value read at start.
 */
class ValueCollector(
    private val viewModel: CallLogViewModel2,
    private val collector: FlowCollector<Any?>,
) {

    suspend fun collectValues() {
        val snapshot = viewModel.state.value
        // A non-ready state is reported as an error event, but collection still goes ahead.
        if (snapshot !is ReadyState) {
            viewModel.events.tryEmit(ErrorState(snapshot))
        }

        val filter = CollectValuesAction(snapshot, null)
        val mapped = SelectionMapCollector(collector, 0)
        // Skip states while the filter holds, then forward everything to the mapping collector
        viewModel.state.dropWhile(filter).collect(mapped)
    }
}
