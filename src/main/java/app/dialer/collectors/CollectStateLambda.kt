package app.dialer.collectors

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

// Collects the flow and sends every value into the producer's channel.

class CollectStateLambda(private val owner: Flow<Any?>) {
    /**
     * Kind 0 sends every value into scope's channel, with null sent as a marker.
     */
    suspend operator fun invoke(scope: ProducerScope<Any?>) = owner.collect(UiStateCollector(scope, 0))
}
