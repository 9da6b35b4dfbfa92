package app.dialer.collectors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

internal suspend fun sharedCollect(
    sharing: SharingStarted,
    collector: Flow<Any?>,
    context: MutableSharedFlow<Any?>,
    ex: Any?
) {
    // Eager sharing collects at once and ignores the subscription count.
    if (sharing === SharingStarted.Eagerly) {
        collector.collect(context)
        return
    }
    if (sharing !== SharingStarted.Lazily) {
        // Commands are derived from the subscription count, and repeated equal commands are
        // filtered out.
        val dispatchUpstreamNode = sharing.command(context.subscriptionCount).distinctUntilChanged()
        // Command 0 starts collecting; command 2 resets or refills the replay cache.
        val onCommand: suspend (SharingCommand) -> Unit = { state: SharingCommand ->
            when (state.ordinal) {
                0 -> collector.collect(context)
                2 -> {
                    // NoValue means there is no initial value, so the replay cache is reset
                    // instead of emitted.
                    if (ex === NoValue) context.resetReplayCache() else context.tryEmit(ex)
                }
            }
        }
        val latest = dispatchUpstreamNode.mapLatest(onCommand)
        // The discarding collector only drives the command flow; emitted values go nowhere.
        latest.buffer(0).collect()
        return
    }
    // Waits for the first subscriber before collecting.
    context.subscriptionCount.first { count: Int -> count > 0 }
    collector.collect(context)
}

/** Marks "no initial value": the replay cache is then reset instead of refilled. */
internal object NoValue
