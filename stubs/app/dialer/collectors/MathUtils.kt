// Placeholder for an internal part of kotlinx.coroutines (the catch operator's collect, catchImpl) that the
// copied, unreached code in app/support/MultiTypeHolder.kt names (its Flow role: nothing builds a
// MultiTypeHolder that holds a flow); only the members it names, so that it compiles; nothing runs it.
package app.dialer.collectors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object MathUtils {
    // Collects the flow into the collector and returns what it threw, or null.
    suspend fun collectCatching(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? =
        try {
            flow.collect(collector)
            null
        } catch (e: Throwable) {
            e
        }
}
